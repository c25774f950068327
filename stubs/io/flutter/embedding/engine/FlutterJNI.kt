// Stand-in for Flutter's FlutterJNI: a sends a debug message to the engine's log.
package io.flutter.embedding.engine

import android.util.Log

class FlutterJNI {
    companion object {
        @JvmStatic
        fun a(message: String) {
            Log.d("FlutterJNI", message)
        }
    }
}
