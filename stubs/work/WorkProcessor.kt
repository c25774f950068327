// Stand-in for WorkManager's Processor: starts work specs and tracks their running workers.
package work

import android.content.Context
import androidx.work.impl.WorkDatabase
import concurrency.TaskDispatcher
import runtime.ExecutorAdapter
import x6.j_2

class WorkProcessor(
    @JvmField val context: Context,
    @JvmField val configuration: p6.b_2,
    @JvmField val taskExecutor: TaskExecutor,
    @JvmField val database: WorkDatabase
) {
    @JvmField
    val lock = Any()

    /** Runners by work spec id; guarded by [lock]. */
    @JvmField
    val running = HashMap<String, WorkerRunner>()

    /** The start tokens of each running work spec id; guarded by [lock]. */
    @JvmField
    val workIds = HashMap<String, MutableSet<StartToken>>()

    @JvmField
    val listeners = ArrayList<ExecutionListener>()

    fun findRunning(id: String): WorkerRunner? = running[id]

    fun cleanUp(id: String) {
        running.remove(id)
        workIds.remove(id)
    }

    /** Tells the listeners, on the main executor, that [id] finished without a worker run. */
    fun notifyDone(id: j_2) {
        taskExecutor.mainExecutor.execute {
            synchronized(lock) {
                listeners.forEach { it.onExecuted(id, false) }
            }
        }
    }

    /** WorkManager's TaskExecutor: the main-thread executor and the dispatcher workers run on. */
    class TaskExecutor(@JvmField val mainExecutor: ExecutorAdapter, @JvmField val dispatcher: TaskDispatcher)

    companion object {
        const val TAG = "WM-Processor"
    }
}
