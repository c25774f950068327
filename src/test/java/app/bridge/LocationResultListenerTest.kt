/*
 * A single Replies recorder collects every outcome of two LocationResultListener instances, and
 * the test compares the full sequence at once. Outcomes routed through CallDispatcher code 0
 * behave as task listeners. The listener built with 1 reports a plain failure as
 * LAST_KNOWN_LOCATION_ERROR carrying the exception message. The listener built with 0 reports a
 * failure as DEVICE_UNAVAILABLE with no message.
 */
package app.bridge

import android.location.Location
import com.google.android.gms.internal.play_billing.e2_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationResultListenerTest {
    @Test
    fun locationsCodesAndFailuresBecomeReplies() {
        val replies = Replies()
        val listener = LocationResultListener(replies, 1)
        val location = Location("gps").apply { latitude = 35.7; longitude = 51.4 }
        // The last-known-location task's listeners.
        CallDispatcher(listener, 0).onSuccess(location)
        CallDispatcher(listener, 0).onSuccess(null)
        // A failed task becomes ERROR_WHILE_ACQUIRING_POSITION, and its message comes from
        // e2_2.c(2) rather than from the exception's "x".
        CallDispatcher(listener, 0).onFailure(Exception("x"))
        listener.onIntResult(4)
        listener.onFailure(Exception("no fix"))
        LocationResultListener(replies, 0).onFailure(Exception("y"))
        // Error code 5 maps to PERMISSION_DENIED, with the message e2_2.c(5).
        listener.onError(5)
        assertEquals(
            listOf(
                "success ${i1.a_2.m(location)}",
                "success null",
                "error ERROR_WHILE_ACQUIRING_POSITION ${e2_2.c(2)} null",
                "success 4",
                "error LAST_KNOWN_LOCATION_ERROR no fix null",
                "error DEVICE_UNAVAILABLE null null",
                "error PERMISSION_DENIED ${e2_2.c(5)} null",
            ),
            replies.got,
        )
        // The success text for a location must carry its coordinates, here 35.7 for the latitude.
        assertTrue("latitude=35.7" in replies.got[0])
    }
}
