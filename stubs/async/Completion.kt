// Stand-in for OpenTelemetry's CompletableResultCode: a result that settles once and then runs its listeners.
package async

class Completion {
    private val listeners = ArrayList<Runnable>()
    private var succeeded: Boolean? = null

    @Synchronized
    fun isSuccessful(): Boolean = succeeded == true

    fun complete(): Completion = settle(true)

    fun fail(cause: Throwable?): Completion = settle(false)

    /** Runs [listener] once this settles, at once if it already has. */
    fun addListener(listener: Runnable): Completion {
        synchronized(this) {
            if (succeeded == null) {
                listeners.add(listener)
                return this
            }
        }
        listener.run()
        return this
    }

    private fun settle(success: Boolean): Completion {
        val toRun: List<Runnable>
        synchronized(this) {
            if (succeeded != null) return this
            succeeded = success
            toRun = ArrayList(listeners)
            listeners.clear()
        }
        toRun.forEach { it.run() }
        return this
    }
}
