/*
 * On a notification tap, stores the string form of its additional data in a shared field that the
 * pushNotification call returns once and then clears.
 */
package app.bridge

import com.jallevio.app.ApplicationClass
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener

class NotificationClickHandler : INotificationClickListener {
    override fun onClick(event: INotificationClickEvent) {
        val data = event.notification.additionalData
        ApplicationClass.pendingPushData = data.toString()
    }
}
