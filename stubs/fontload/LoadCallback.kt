// Stand-in for EmojiCompat's background-loader callback: forwards the result and shuts the load pool down.
package fontload

import support.CallbackSupport
import java.util.concurrent.ThreadPoolExecutor

class LoadCallback(private val callback: CallbackSupport, private val executor: ThreadPoolExecutor) : CallbackSupport() {
    override fun onLoaded(metadata: Any?) {
        try {
            callback.onLoaded(metadata)
        } finally {
            executor.shutdown()
        }
    }

    override fun onFailed(t: Throwable?) {
        try {
            callback.onFailed(t)
        } finally {
            executor.shutdown()
        }
    }
}
