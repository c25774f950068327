// Stand-in for OneSignal's INotificationClickListener.
package com.onesignal.notifications

interface INotificationClickListener {
    fun onClick(event: INotificationClickEvent)
}
