/*
 * When a non-blank OneSignal app id is set in resources, sets up OneSignal at startup, asks for
 * notification permission on an IO coroutine and registers a click handler for notification taps.
 */
package com.jallevio.app

import android.app.Application
import app.bridge.NotificationClickHandler
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplicationClass : Application() {
    companion object {
        var pendingPushData: String? = null
    }

    override fun onCreate() {
        super.onCreate()

        val oneSignalAppId = getString(R.string.onesignal_app_id)

        // Initialize OneSignal
        if (!oneSignalAppId.isBlank()) {
            OneSignal.initWithContext(this, oneSignalAppId)

            // Ask for permission
            CoroutineScope(Dispatchers.IO).launch {
                OneSignal.Notifications.requestPermission(false)
            }

            // Set Notification Click Handler
            val clickHandler = NotificationClickHandler()
            OneSignal.Notifications.addClickListener(clickHandler)
        }
    }
}
