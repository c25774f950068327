// Stand-in for firebase_auth's exception mapper (FlutterFirebaseAuthPluginException).
package errors

import java.util.concurrent.ExecutionException

object AuthErrors {
    /** FlutterError: what the Dart side receives as a PlatformException. */
    class AuthError(val code: String, message: String?, val details: Any?) : RuntimeException(message)

    /** Maps [e] (unwrapping a Tasks.await ExecutionException) to an "unknown" error with its message. */
    @JvmStatic
    fun fromException(e: Exception): AuthError {
        /**
         * The code is always "unknown" here; the plugin gives Firebase Auth errors their own
         * codes.
         */
        val cause = (e as? ExecutionException)?.cause ?: e
        return AuthError("unknown", cause.message, null)
    }

    @JvmStatic
    fun noCurrentUser(): AuthError = AuthError("NO_CURRENT_USER", "No user currently signed in.", null)
}
