/*
 * Handles a notification tap by running the open processing on a background coroutine, then
 * finishing this activity on the UI thread. A new intent takes the same path as creation, and
 * setIntent is called first so the processor sees the newest intent. Because finishing sits in a
 * finally block, the activity closes even if initialization fails or the processor throws.
 */
package com.onesignal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.onesignal.common.AndroidUtils
import com.onesignal.common.threading.OneSignalDispatchers
import com.onesignal.common.threading.suspendifyOnDefault
import com.onesignal.core.internal.application.OneSignalInternalActivity
import com.onesignal.notifications.internal.open.INotificationOpenedProcessorHMS

/**
 * An internal [Activity] for handling a Huawei notification open.  This activity simply transfers
 * the call to the processor and finishes the activity.
 */
internal class NotificationOpenedActivityHMS : Activity(), OneSignalInternalActivity {

    private fun processIntent() {
        // Ensure the OneSignal internal dispatcher is warmed up
        OneSignalDispatchers.prewarm()
        suspendifyOnDefault {
            try {
                // Processing runs only when initialization reports success. Otherwise the activity
                // just finishes.
                if (OneSignal.initWithContext(applicationContext)) {
                    val processor =
                        OneSignal.services.getService(
                            INotificationOpenedProcessorHMS::class.java,
                        )
                    processor.handleHMSNotificationOpenIntent(this@NotificationOpenedActivityHMS, this@NotificationOpenedActivityHMS.intent)
                }
            } finally {
                // Finishing is posted back to the UI thread from the coroutine.
                runOnUiThread { AndroidUtils.finishSafely(this@NotificationOpenedActivityHMS) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        processIntent()
    }
}
