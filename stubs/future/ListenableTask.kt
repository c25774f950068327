// Stand-in for androidx.concurrent's CallbackToFutureAdapter.SafeFuture: the future a coroutine launch settles.
package future

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

class ListenableTask {
    @JvmField
    val delegate = Settable()

    class Settable : CompletableFuture<Any?>(), ListenableFuture<Any?> {
        override fun addListener(listener: Runnable, executor: Executor) {
            whenComplete { _, _ -> executor.execute(listener) }
        }
    }
}
