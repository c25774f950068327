// Stand-in for the Facebook SDK's LoginMethodHandler: checks the login result extras and completes the login.
package login

import android.os.Bundle
import sdk.SdkException
import sdk.ServiceException

class NativeLoginHandler(private val onCompleted: (LoginRequest, Bundle?, SdkException?) -> Unit) {
    fun processExtras(request: LoginRequest, extras: Bundle?) = checkExtras(extras)

    fun completeLogin(request: LoginRequest, extras: Bundle?, error: SdkException?) = onCompleted(request, extras, error)

    companion object {
        /** Throws ServiceException for an error_code in [extras], SdkException when no access token came. */
        @JvmStatic
        fun checkExtras(extras: Bundle?) {
            val errorCode = extras?.getString("error_code")
            if (errorCode != null) {
                val message = extras.getString("error_message")
                val error = ServiceException.RequestError(errorCode.toIntOrNull() ?: -1, extras.getString("error_type"), message)
                throw ServiceException(error, message)
            }
            if (extras?.getString("access_token") == null) {
                throw SdkException("No access token came back.")
            }
        }
    }
}
