// Stand-in for WorkManager's WorkerWrapper: runs one work spec.
package work

import com.google.android.gms.internal.ads.y00
import model.WorkSpecRecord

class WorkerRunner(builder: y00) {
    @JvmField
    val spec: WorkSpecRecord = builder.spec
    @JvmField
    val taskExecutor: WorkProcessor.TaskExecutor = builder.taskExecutor

    /** Runs the work; true means it must be rescheduled. */
    fun runWorker(): Boolean = spec.work.call()
}
