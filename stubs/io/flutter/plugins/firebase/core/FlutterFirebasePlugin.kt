// Stand-in for firebase_core's FlutterFirebasePlugin interface: the shared pool its plugins run work on.
package io.flutter.plugins.firebase.core

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

interface FlutterFirebasePlugin {
    companion object {
        @JvmField
        val cachedThreadPool: ExecutorService =
            Executors.newCachedThreadPool { Thread(it, "firebase-plugin").apply { isDaemon = true } }
    }
}
