// Stand-in for OneSignal's IDisplayableMutableNotification.
package com.onesignal.notifications

import android.app.Notification

interface IDisplayableMutableNotification : INotification {
    /** Applied to the Notification.Builder when the notification is displayed. */
    fun setExtender(extender: Notification.Extender?)

    fun display()
}
