// Stand-in for webview_flutter_android's Pigeon InstanceManager under its renamed name (xh.c_2).
package xh

typealias c_2 = webview.InstanceRegistry
