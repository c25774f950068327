// Stand-in for webview_flutter_android's Pigeon error factory under its renamed name (xh.l).
package xh

typealias l = webview.Errors
