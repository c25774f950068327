/*
 * A task success listener whose four untyped slots are cast according to kind. Each construction
 * must therefore pass objects of the types the chosen branch expects, or a ClassCastException
 * follows. The integrity branch records the provider on the attestor and at once requests a token.
 * The other branch launches HiddenActivity carrying the flow's pending intent.
 */
package app.bridge

import android.content.Context
import android.content.Intent
import android.os.CancellationSignal

import androidx.credentials.playservices.controllers.identityauth.HiddenActivity

import com.google.android.play.core.integrity.StandardIntegrityManager

import java.util.concurrent.Executor

/**
 * Success callback of a task; [kind] 0 stores an integrity token provider and requests a
 * token, any other kind starts the hidden sign-in activity unless the request was cancelled.
 */
class SuccessCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val attestor = first as IntegrityAttestor
                val projectNumber = second as Long?
                val requestHash = third as String?
                val result = fourth as reply.MethodResult
                // The attestor's fields are updated before the request. A null value is stored
                // too, and then provider!! throws NullPointerException.
                val provider = value as StandardIntegrityManager.StandardIntegrityTokenProvider?
                attestor.tokenProvider = provider
                attestor.cachedProjectNumber = projectNumber
                attestor.requestToken(provider!!, requestHash, result)
            }

            else -> {
                val cancellationSignal = first as CancellationSignal?
                val controller = second as h1.a_2
                val context: Context = controller.e
                val executor = third as Executor
                val callback = fourth as x0.e_2
                val signInResult = value as pb.l
                // Nothing is started when c1.j_2.a reports true for the signal; a null signal is
                // passed to it as is.
                if (!c1.j_2.a(cancellationSignal)) {
                    val intent = Intent(context, HiddenActivity::class.java)
                    d1.d_2.a(controller.i, intent, "BEGIN_SIGN_IN")
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", signInResult.a)
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        // If launching throws, the same check runs again. If it still passes,
                        // c1.b_2(callback, 8) is handed to the executor; otherwise the failure is
                        // dropped.
                        if (!c1.j_2.a(cancellationSignal)) {
                            executor.execute(c1.b_2(callback, 8))
                        }
                    }
                }
            }
        }
    }
}
