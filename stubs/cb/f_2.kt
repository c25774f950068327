// Stand-in for UMP's action task (renamed cb.f_2): hands one action to the first handler that takes it.
package cb

import com.google.android.gms.internal.consent_sdk.g0_2
import org.json.JSONObject

class f_2(
    private val action: String,
    private val args: Any?,
    private val handlers: Array<g0_2>,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        val json = args as? JSONObject ?: JSONObject(args?.toString() ?: "{}")
        for (handler in handlers) {
            if (handler.b(action, json)) return
        }
    }
}
