// Stand-in for OkHttp's Dispatcher: runs enqueued calls on its own threads.
package okhttp3

import okhttp3.internal.connection.RealCall
import java.util.concurrent.Executors

class Dispatcher {
    /**
     * Calls run at once on this pool, with none of OkHttp's limits on requests in flight overall
     * or per host.
     */
    private val executor = Executors.newCachedThreadPool { Thread(it, "OkHttp Dispatcher").apply { isDaemon = true } }

    companion object {
        /** enqueue, in its synthetic default-arguments form. */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun c(dispatcher: Dispatcher, call: RealCall.AsyncCall, unused: Any?, mask: Int) = dispatcher.executor.execute(call)
    }
}
