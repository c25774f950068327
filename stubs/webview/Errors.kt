// Stand-in for webview_flutter_android's Pigeon error factory: a failed Result carrying the error.
package webview

object Errors {
    /** AndroidWebKitError: the code, message and details the Dart side would receive. */
    class WebKitError(val code: String, message: String?, val details: Any?) : RuntimeException(message)

    @JvmStatic
    fun report(code: String, message: String?, details: Any?): Result<Unit> =
        Result.failure(WebKitError(code, message, details))

    @JvmStatic
    fun f(code: String, message: String?, details: Any?): Result<Unit> = report(code, message, details)
}
