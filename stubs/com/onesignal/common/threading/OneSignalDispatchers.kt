// Stand-in for OneSignal's background dispatcher holder.
package com.onesignal.common.threading

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

object OneSignalDispatchers {
    val Default: CoroutineDispatcher by lazy {
        Executors.newCachedThreadPool { r -> Thread(r, "OneSignal-default").apply { isDaemon = true } }
            .asCoroutineDispatcher()
    }

    /** Creates the pool ahead of its first use. */
    fun prewarm() {
        Default
    }
}
