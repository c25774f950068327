// Stand-in for WorkManager's ExecutionListener.
package work

import x6.j_2

fun interface ExecutionListener {
    fun onExecuted(id: j_2, needsReschedule: Boolean)
}
