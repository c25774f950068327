// Stand-in for the R8 lambda class that webview_flutter_android passes as a Pigeon result callback.
package callbacks

class LambdaCallback(@JvmField val kind: Int) : (Result<Unit>) -> Unit {
    /** Kind 13 is the callback of a fire-and-forget Pigeon call: it ignores the result. */
    override fun invoke(result: Result<Unit>) {
    }
}
