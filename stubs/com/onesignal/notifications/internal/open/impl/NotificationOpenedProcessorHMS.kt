// Stand-in for OneSignal's HMS notification-open processor: the opened push goes to the click listeners.
package com.onesignal.notifications.internal.open.impl

import android.app.Activity
import android.content.Intent
import com.onesignal.OneSignal
import com.onesignal.notifications.internal.open.INotificationOpenedProcessorHMS

class NotificationOpenedProcessorHMS : INotificationOpenedProcessorHMS {
    /** The open intent carries the push as a JSON string extra [PAYLOAD_EXTRA]; without it nothing happens. */
    override fun handleHMSNotificationOpenIntent(activity: Activity, intent: Intent?) {
        val payload = intent?.getStringExtra(PAYLOAD_EXTRA) ?: return
        OneSignal.Notifications.tap(payload)
    }

    companion object {
        const val PAYLOAD_EXTRA = "onesignal_payload"
    }
}
