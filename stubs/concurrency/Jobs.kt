// Stand-in for kotlinx.coroutines' Job() factory.
package concurrency

import kotlinx.coroutines.Job

object Jobs {
    @JvmStatic
    fun newJob(): Job = Job()
}
