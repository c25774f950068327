// Stand-in for Flutter's binary messenger, message codec, method-call and reply types (renamed ch.*).
package ch

import java.nio.ByteBuffer

/** BinaryMessenger: g = send, e / j = setMessageHandler (j with a task queue). */
interface f_2 {
    fun g(name: String?, message: ByteBuffer?, reply: a_2?)
    fun e(name: String?, handler: Any?)
    fun j(name: String?, handler: Any?, queue: s.a_2)
    fun setHandler(name: String?, handler: BinaryHandler?)
}

/** BinaryMessageHandler: one incoming message and the function that answers it. */
fun interface BinaryHandler {
    fun onMessage(message: ByteBuffer?, reply: (ByteBuffer?) -> Unit)
}

/** BinaryReply wrapper: decodes the answer (kind 0 with channel [owner]'s codec) and hands it to [callback], a [c_2]. */
class a_2(val kind: Int, val owner: Any?, val callback: Any?) {
    fun reply(bytes: ByteBuffer?) =
        (callback as c_2).j((if (kind == 0) (owner as app.util.MultiTaskHelper).third as n_2 else JsonCodec).b(bytes))
}

/** BasicMessageChannel.MessageHandler. */
fun interface b_2 {
    fun onMessage(message: Any?, reply: c_2)
}

/** BasicMessageChannel.Reply. */
fun interface c_2 {
    fun j(message: Any?)
}

/** MessageCodec: a = encode, b = decode. */
interface n_2 {
    fun a(value: Any?): ByteBuffer?
    fun b(bytes: ByteBuffer?): Any?
}

/** MethodCallHandler. */
fun interface p_2 {
    fun onMethodCall(call: channel.MethodCall, result: reply.MethodResult)
}


/** One end of the engine's two-way pipe; what it sends reaches the handlers of [peer]. */
class MessengerEnd : f_2 {
    lateinit var peer: MessengerEnd
    private val handlers = HashMap<String?, Any?>()

    /**
     * The peer's handler runs at once on the calling thread, and its reply comes back in the same
     * call, whereas Flutter delivers messages and replies asynchronously.
     */
    override fun g(name: String?, message: ByteBuffer?, reply: a_2?) {
        val handler = peer.handlers[name]
        if (handler is BinaryHandler) handler.onMessage(message) { reply?.reply(it) } else reply?.reply(null)
    }

    override fun e(name: String?, handler: Any?) {
        if (handler == null) handlers.remove(name) else handlers[name] = handler
    }

    /**
     * The task queue is ignored here, so the handler runs on the sender's thread; in Flutter a
     * handler set with a TaskQueue runs on that queue.
     */
    override fun j(name: String?, handler: Any?, queue: s.a_2) = e(name, handler)

    override fun setHandler(name: String?, handler: BinaryHandler?) = e(name, handler)

    fun handlerOf(name: String?): Any? = handlers[name]
}

/** JSON message codec: maps, lists, strings, numbers, booleans and null. */
object JsonCodec : n_2 {
    override fun a(value: Any?): ByteBuffer? = if (value == null) null else ByteBuffer.wrap(text(value).toByteArray())

    override fun b(bytes: ByteBuffer?): Any? {
        if (bytes == null) return null
        val copy = ByteArray(bytes.remaining())
        bytes.duplicate().get(copy)
        return plain(org.json.JSONTokener(String(copy)).nextValue())
    }

    fun text(value: Any?): String =
        org.json.JSONArray(listOf(value)).toString().let { it.substring(1, it.length - 1) }.replace("\\/", "/")

    fun plain(v: Any?): Any? = when (v) {
        org.json.JSONObject.NULL -> null
        is org.json.JSONObject -> v.keys().asSequence().associateWith { plain(v.get(it)) }
        is org.json.JSONArray -> (0 until v.length()).map { plain(v.get(it)) }
        else -> v
    }

    fun encodeCall(method: String, arguments: Any?) = a(mapOf("method" to method, "args" to arguments))

    fun decodeCall(bytes: ByteBuffer?): channel.MethodCall {
        val map = b(bytes) as Map<*, *>
        return channel.MethodCall(map["method"] as String?, map["args"])
    }

    fun encodeSuccess(result: Any?) = a(listOf(result))

    fun encodeError(code: String, message: String?, details: Any?) = a(listOf(code, message, details))

    /** Hands a decoded reply envelope to [result]: [value], [code, message, details], or null. */
    fun deliver(envelope: Any?, result: reply.MethodResult) {
        val list = envelope as List<*>?
        when {
            list == null -> result.notImplemented()
            list.size == 1 -> result.success(list[0])
            else -> result.error(list[0] as String, list[1] as String?, list[2])
        }
    }
}
