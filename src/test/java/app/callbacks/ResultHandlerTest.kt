/*
 * ResultHandler wraps a delegate result and a mode. The tests call it from a background thread and
 * check that nothing reaches the delegate until the main looper runs, with the replies arriving in
 * call order, for modes 0 to 2. With a null delegate, mode 0 throws on the call itself, while mode
 * 1 throws only when the posted reply runs.
 */
package app.callbacks

import android.os.Looper
import app.bridge.Replies
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResultHandlerTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun eachModeRepliesOnTheMainLooperAfterTheCall() {
        for (mode in 0..2) {
            val replies = Replies()
            val result = ResultHandler(replies, mode)
            // join() makes sure all three calls have returned before the first check, so an empty
            // got proves the replies were deferred.
            thread { result.success(1); result.error("E", "m", 2); result.notImplemented() }.join()
            assertEquals(emptyList<String>(), replies.got)
            idle()
            assertEquals(listOf("success 1", "error E m 2", "notImplemented"), replies.got)
        }
    }

    @Test
    fun aNullDelegateFails() {
        assertThrows(NullPointerException::class.java) { ResultHandler(null, 0).notImplemented() }
        ResultHandler(null, 1).error("E", null, null)
        // The failure surfaces from the posted work that idle() runs.
        assertThrows(NullPointerException::class.java) { idle() }
    }
}
