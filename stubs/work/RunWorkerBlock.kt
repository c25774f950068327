// Stand-in for WorkerWrapper.launch's coroutine block (R8 lambda class): runs the worker.
package work

class RunWorkerBlock(@JvmField val runner: WorkerRunner, @JvmField val continuation: Any?, @JvmField val kind: Int) {
    /** The worker's needsReschedule. */
    fun invoke(): Any? = runner.runWorker()
}
