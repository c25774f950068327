// Stand-in for webview_flutter_android's WebViewClient proxy implementation.
package webview

import android.webkit.WebViewClient
import app.hub.ComponentHolder

class WebClientBridge(@JvmField val api: Api) : WebViewClient() {
    val a: Api get() = api

    /** The Pigeon WebViewClient API: the registrar its callbacks go through. */
    class Api(@JvmField val registrar: ComponentHolder) {
        val a: ComponentHolder get() = registrar
    }
}
