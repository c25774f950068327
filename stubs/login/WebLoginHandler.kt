// Stand-in for the Facebook SDK's native-app LoginMethodHandler: completes with the extras or reports the error's parts.
package login

import android.os.Bundle

class WebLoginHandler(
    private val onSuccess: (LoginRequest, Bundle?) -> Unit,
    private val onFailure: (LoginRequest, String?, String?, String?) -> Unit
) {
    fun processExtras(request: LoginRequest, extras: Bundle?) = NativeLoginHandler.checkExtras(extras)

    fun onComplete(request: LoginRequest, extras: Bundle?) = onSuccess(request, extras)

    fun onError(request: LoginRequest, type: String?, message: String?, code: String?) = onFailure(request, type, message, code)
}
