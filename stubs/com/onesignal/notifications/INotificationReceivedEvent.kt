// Stand-in for OneSignal's INotificationReceivedEvent.
package com.onesignal.notifications

import android.content.Context

interface INotificationReceivedEvent {
    val notification: IDisplayableMutableNotification
    val context: Context

    /** Holds the display; the extension may call notification.display() itself. */
    fun preventDefault()
}
