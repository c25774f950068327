// Stand-in for OneSignal's INotificationClickEvent.
package com.onesignal.notifications

interface INotificationClickEvent {
    val notification: INotification
}
