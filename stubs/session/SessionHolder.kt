// Stand-in for a session holder: its owner carries the current session state.
package session

class SessionHolder(@JvmField val owner: Owner) {
    class Owner(@JvmField @Volatile var session: Any?)
}
