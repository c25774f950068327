// Stand-in for webview_flutter_android's Pigeon reply adapter: turns the Dart reply into a Result.
package webview

import callbacks.LambdaCallback

class ReplyHandler(@JvmField val callback: LambdaCallback, @JvmField val kind: Int) : ch.c_2 {
    /** A list of one element is success, of three an error; anything else means the channel was not reached. */
    override fun j(message: Any?) {
        val reply = message as? List<*>
        callback(
            when {
                reply == null -> Errors.report("channel-error", "The channel did not answer.", "")
                reply.size > 1 -> Errors.report(reply[0] as String, reply[1] as String?, reply[2])
                else -> Result.success(Unit)
            }
        )
    }
}
