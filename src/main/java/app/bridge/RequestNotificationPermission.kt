package app.bridge

import com.onesignal.OneSignal

import pl.b0_2

/**
 * Asks through OneSignal; false does not send the user to system settings.
 */
val requestNotificationPermission: suspend (b0_2) -> Unit = {
    val oasis = OneSignal.Notifications
    oasis.requestPermission(false)
}
