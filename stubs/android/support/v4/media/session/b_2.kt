// Stand-in for an R8-moved static (b_2.n): WorkManager's launchFuture, a coroutine whose result settles a future.
package android.support.v4.media.session

import future.ListenableTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import work.RunWorkerBlock
import kotlin.coroutines.CoroutineContext

object b_2 {
    @JvmStatic
    fun n(context: CoroutineContext, block: RunWorkerBlock): ListenableTask {
        val task = ListenableTask()
        CoroutineScope(context).launch {
            try {
                task.delegate.complete(block.invoke())
            } catch (t: Throwable) {
                // A cancellation also completes the task exceptionally here; WorkManager's
                // launchFuture cancels the future instead.
                task.delegate.completeExceptionally(t)
            }
        }
        return task
    }
}
