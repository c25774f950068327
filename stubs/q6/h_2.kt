// Stand-in for WorkManager's Schedulers (renamed q6.h_2).
package q6

import androidx.work.impl.WorkDatabase

object h_2 {
    /** schedule: hands the stored work specs to every scheduler. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun b(configuration: p6.b_2?, database: WorkDatabase?, schedulers: List<f_2>) {
        // Unlike WorkManager, sends every spec, not only eligible ones.
        val specs = database?.runInTransaction { database.workSpecs.values.toTypedArray() } ?: return
        for (scheduler in schedulers) scheduler.schedule(*specs)
    }
}
