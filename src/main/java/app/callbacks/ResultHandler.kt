/*
 * Wraps a MethodResult so that success, error and notImplemented can be called from any thread and
 * reach the delegate later on the main looper. The mode picks which runnable types and kinds get
 * posted. For mode 0, 1 and any other value, a call returns before the delegate sees it.
 */
package app.callbacks

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.g0_2

import reply.MethodResult

import l7.h0_2

/** Result that forwards every call to [delegate] on the main thread. */
class ResultHandler(delegate: MethodResult?, mode: Int) : MethodResult {
    /**
     * This field is read back by DispatchRunnable's error kinds and must be non-null by then.
     */
    val delegate: MethodResult?
    val mainHandler: Handler
    val mode: Int

    /**
     * Kinds 0, 3 and 7 all forward to delegate.error, so every mode ends in the same delegate
     * call, only deferred.
     */
    override fun error(code: String, message: String?, details: Any?) {
        when (mode) {
            0 -> {
                mainHandler.post(DispatchRunnable(this, code, message, details, 0))
                return
            }
            1 -> {
                mainHandler.post(DispatchRunnable(this, code, message, details, 3))
                return
            }
            else -> {
                mainHandler.post(DispatchRunnable(this, code, message, details, 7))
                return
            }
        }
    }

    override fun notImplemented() {
        val handler = mainHandler
        when (mode) {
            // Mode 0 passes the delegate itself to the runnable, while the other modes pass this
            // wrapper.
            0 -> handler.post(g0_2(delegate!!, 1))
            1 -> handler.post(g0_2(this, 12))
            else -> handler.post(g0_2(this, 26))
        }
    }

    init {
        this.delegate = delegate
        // The Handler is bound to the main looper, so posts made from any thread run there in
        // posting order.
        mainHandler = Handler(Looper.getMainLooper())
        this.mode = mode
    }

    override fun success(result: Any?) {
        when (mode) {
            0 -> mainHandler.post(c1.d_2(3, this, result))
            1 -> mainHandler.post(c1.d_2(17, this, result))
            else -> mainHandler.post(h0_2(11, this, result))
        }
    }
}
