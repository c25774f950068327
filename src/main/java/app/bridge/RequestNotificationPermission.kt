/*
 * Suspend lambda that asks OneSignal's notification module for permission, passing false.
 */
package app.bridge

import com.onesignal.OneSignal

import kotlinx.coroutines.CoroutineScope

val requestNotificationPermission: suspend (CoroutineScope) -> Unit = {
    val notifications = OneSignal.Notifications
    notifications.requestPermission(false)
}
