// Stand-in for webview_flutter_android's Pigeon reply adapter under its renamed name (xh.x_2).
package xh

typealias x_2 = webview.ReplyHandler
