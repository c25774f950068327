/*
 * Each reply becomes one "kind arguments" line appended to got in call order, so a test can
 * compare a whole reply sequence with a single list.
 */
package app.bridge

/** A Flutter result that records each reply as text. */
class Replies : reply.MethodResult {
    val got = ArrayList<String>()

    override fun success(result: Any?) { got += "success $result" }

    override fun error(code: String?, message: String?, details: Any?) { got += "error $code $message $details" }

    override fun notImplemented() { got += "notImplemented" }
}
