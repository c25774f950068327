// Stand-in for androidx concurrent-futures' CallbackToFutureAdapter.Completer: completes one future.
package futures

import java.util.concurrent.CompletableFuture

class FutureCompleter<in T> {
    val future = CompletableFuture<Any?>()

    fun set(value: T): Boolean = future.complete(value)

    fun setException(error: Throwable): Boolean = future.completeExceptionally(error)

    fun setCancelled(): Boolean = future.cancel(false)
}
