/*
 * Maps several callback interfaces onto one MethodResult. Each entry point replies once, with
 * success or error, and kind changes only the failure reporting.
 */
package app.bridge

import android.location.Location

import reply.MethodResult

import com.google.android.gms.internal.play_billing.e2_2
import com.google.android.gms.tasks.OnFailureListener

/**
 * Forwards a location, an integer result, a failure or an error code to a Flutter result.
 */
class LocationResultListener(
    val callback: MethodResult,
    val kind: Int,
) : OnFailureListener, h7.a_2, i7.n_2 {
    /**
     * The location, possibly null, goes through i1.a_2.m, and whatever that returns is the success
     * payload.
     */
    override fun a(location: Location?) {
        val position = i1.a_2.m(location)
        callback.success(position)
    }

    fun onIntResult(code: Int) {
        callback.success(code)
    }

    /**
     * Kind 0 sends a fixed code with no message; every other kind forwards the exception's
     * message.
     */
    override fun onFailure(error: Exception) = when (kind) {
        0 -> callback.error(
            "DEVICE_UNAVAILABLE",
            null,
            null,
        )

        else -> callback.error(
            "LAST_KNOWN_LOCATION_ERROR",
            error.message,
            null,
        )
    }

    /**
     * Both branches give the same error, with code and message each derived from the numeric code
     * through e2_2.
     */
    override fun onError(code: Int) = when (kind) {
        4 -> callback.error(e2_2.e(code), e2_2.c(code), null)
        else -> callback.error(e2_2.e(code), e2_2.c(code), null)
    }
}
