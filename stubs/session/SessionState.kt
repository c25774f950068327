// Stand-in for a session's state: its current id and the controller of its indexed targets.
package session

class SessionState(@JvmField val controller: Controller) {
    @JvmField
    var currentId: String? = null

    /** Holds targets by index; [refresh] hands a changed registry to [onRefresh] once. */
    class Controller(private val onRefresh: Runnable) {
        @JvmField
        val registry = Registry()
        @JvmField
        var dirty = false

        fun refresh() {
            if (dirty) {
                dirty = false
                onRefresh.run()
            }
        }
    }

    class Registry {
        @JvmField
        val entries = Entries()
    }

    class Entries {
        @JvmField
        val byIndex = HashMap<Int, Any>()
    }
}
