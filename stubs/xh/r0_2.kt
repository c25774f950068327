// Stand-in for webview_flutter_android's WebViewClient proxy implementation under its renamed name (xh.r0_2).
package xh

typealias r0_2 = webview.WebClientBridge
