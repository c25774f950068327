// Stand-in for OneSignal's suspendifyOnDefault (threading/ThreadUtils).
package com.onesignal.common.threading

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs [block] on OneSignalDispatchers.Default; a failure is logged, not thrown. */
fun suspendifyOnDefault(block: suspend () -> Unit) {
    CoroutineScope(OneSignalDispatchers.Default).launch {
        try {
            block()
        } catch (e: Exception) {
            Log.e("OneSignal", "Background work failed", e)
        }
    }
}
