// Stand-in for Flutter's MethodChannel: method calls over a binary messenger, encoded by JsonCodec.
package channel

import ch.JsonCodec
import reply.MethodResult

/**
 * Calls are always encoded with JsonCodec here, whereas Flutter's MethodChannel defaults to
 * StandardMethodCodec.
 */
open class MethodChannel(val messenger: ch.f_2, val name: String) {
    /** A null handler removes it. */
    fun setMethodCallHandler(handler: ch.p_2?) {
        messenger.setHandler(name, handler?.let { h ->
            ch.BinaryHandler { message, reply ->
                val call = JsonCodec.decodeCall(message)
                try {
                    h.onMethodCall(call, object : MethodResult {
                        override fun success(result: Any?) = reply(JsonCodec.encodeSuccess(result))
                        override fun error(code: String, message: String?, details: Any?) =
                            reply(JsonCodec.encodeError(code, message, details))
                        override fun notImplemented() = reply(null)
                    })
                } catch (e: RuntimeException) {
                    // As in Flutter, a handler that throws is answered with an "error" reply.
                    reply(JsonCodec.encodeError("error", e.message, null))
                }
            }
        })
    }

    fun invokeMethod(method: String, arguments: Any?, callback: MethodResult?) {
        messenger.g(name, JsonCodec.encodeCall(method, arguments), callback?.let { c ->
            ch.a_2(1, this, ch.c_2 { reply -> JsonCodec.deliver(reply, c) })
        })
    }
}
