// Stand-in for concurrent-futures-ktx's Deferred.asListenableFuture completion handler (renamed d5.a_2).
package d5

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi

class a_2(val kind: Int, val completer: futures.FutureCompleter<Any?>, val deferred: kotlinx.coroutines.Job) : (Throwable?) -> Unit {
    /** Completes [completer] as the Deferred [deferred] ended: with its value, cancelled, or failed. */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        when (cause) {
            null -> completer.set((deferred as kotlinx.coroutines.Deferred<*>).getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
}
