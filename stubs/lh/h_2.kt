// Stand-in for the Google Maps plugin's Pigeon FlutterError (renamed lh.h_2): code, message and details.
package lh

class h_2(@JvmField val a: String, @JvmField val b: String?, @JvmField val c: Any?) : RuntimeException(b)
