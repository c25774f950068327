/*
 * signIn completes a SuccessCallback through CallDispatcher code 19 with pb.l(pending). The
 * callback holds a cancellation signal, a controller over the given context, an executor that only
 * queues work, and a callback that records errors. With an activity context, the call starts
 * HiddenActivity carrying the sign-in type and the flow pending intent. A signal cancelled
 * beforehand starts nothing. When the launch fails outside an activity, the error reaches the
 * callback only when the queued runnable runs.
 */
package app.bridge

import android.app.PendingIntent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.os.ResultReceiver
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SuccessCallbackTest {
    private val app = RuntimeEnvironment.getApplication()
    private val errors = ArrayList<y0.e_2>()
    private val queued = ArrayList<Runnable>()
    /**
     * Only the identity of this pending intent matters, because the started intent must carry back
     * an equal one.
     */
    private val pending = PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)

    private fun signIn(context: Context, signal: CancellationSignal) {
        val callback = object : x0.e_2 {
            override fun onResult(result: Any?) {}
            override fun onError(error: y0.e_2) { errors += error }
        }
        val controller = h1.a_2(context, ResultReceiver(null))
        CallDispatcher(SuccessCallback(signal, controller, Executor { queued += it }, callback, 1), 19).onSuccess(pb.l(pending))
    }

    @Test
    fun startsTheHiddenSignInActivity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        signIn(activity, CancellationSignal())
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(HiddenActivity::class.java.name, intent.component!!.className)
        assertEquals("BEGIN_SIGN_IN", intent.getStringExtra("TYPE"))
        assertEquals(pending, intent.getParcelableExtra<PendingIntent>("EXTRA_FLOW_PENDING_INTENT"))
    }

    @Test
    fun cancelledOrFailedSignIns() {
        signIn(app, CancellationSignal().apply { cancel() })
        // The cancelled call starts nothing and queues nothing, because the single() below sees
        // only the later call's runnable.
        assertNull(shadowOf(app).nextStartedActivity)
        // Outside an activity the launch fails; that is reported on the executor.
        signIn(app, CancellationSignal())
        assertEquals(emptyList<y0.e_2>(), errors)
        // Exactly one runnable is queued, and running it reports exactly one error.
        queued.single().run()
        assertEquals(1, errors.size)
    }
}
