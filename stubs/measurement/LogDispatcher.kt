// Stand-in for Google Analytics' internal log bridge: the service whose log it writes to.
package measurement

class LogDispatcher(@JvmField val service: Any)
