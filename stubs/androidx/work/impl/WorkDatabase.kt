// Stand-in for WorkManager's WorkDatabase (a Room database): the stored work specs.
package androidx.work.impl

import model.WorkSpecRecord
import java.util.concurrent.Callable

/**
 * runInTransaction keeps changes when the body throws; Room rolls them back.
 */
open class WorkDatabase {
    /** Work specs by id. */
    val workSpecs = HashMap<String, WorkSpecRecord>()

    /** Runs [body] while no other transaction runs. */
    fun <T> runInTransaction(body: Callable<T>): T = synchronized(this) { body.call() }
}
