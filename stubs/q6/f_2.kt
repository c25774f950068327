// Stand-in for WorkManager's Scheduler (renamed q6.f_2); d is cancel.
package q6

import model.WorkSpecRecord

interface f_2 {
    fun schedule(vararg specs: WorkSpecRecord)

    fun d(workSpecId: String)
}
