// Stand-in for a Pigeon FlutterError: an error code and message for the Dart side.
package errors

class PluginError(@JvmField val code: String, message: String?) : RuntimeException(message)
