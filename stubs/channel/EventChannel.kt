// Stand-in for Flutter's EventChannel: a stream of events to the Dart side over a binary messenger.
package channel

import ch.JsonCodec

class EventChannel(val messenger: ch.f_2, val name: String) {
    interface EventSink {
        fun success(event: Any?)
        fun error(code: String, message: String?, details: Any?)
        fun endOfStream()
    }

    interface StreamHandler {
        fun onListen(arguments: Any?, events: EventSink)
        fun onCancel(arguments: Any?)
    }

    fun setStreamHandler(handler: StreamHandler?) {
        messenger.setHandler(name, handler?.let { h ->
            ch.BinaryHandler { message, reply ->
                val call = JsonCodec.decodeCall(message)
                when (call.method) {
                    "listen" -> h.onListen(call.arguments, object : EventSink {
                        override fun success(event: Any?) = messenger.g(name, JsonCodec.encodeSuccess(event), null)
                        override fun error(code: String, message: String?, details: Any?) =
                            messenger.g(name, JsonCodec.encodeError(code, message, details), null)
                        override fun endOfStream() = messenger.g(name, null, null)
                    })
                    "cancel" -> h.onCancel(call.arguments)
                }
                // Every call is answered with success here, whereas Flutter answers with an error
                // when a handler throws or when a cancel comes with no active stream.
                reply(JsonCodec.encodeSuccess(null))
            }
        })
    }
}
