// Stand-in for WorkManager's WorkSpec: the stored description of one unit of work.
package model

import java.util.concurrent.Callable

/** [work] stands in for the worker class: it runs the work and answers whether it must be retried. */
class WorkSpecRecord(
    @JvmField val id: String,
    @JvmField val generation: Int,
    @JvmField val tags: List<String>,
    @JvmField val work: Callable<Boolean>
)
