// Stand-in for OneSignal's received notification: a push payload shown as an Android notification.
package com.onesignal.notifications.internal

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.onesignal.notifications.IDisplayableMutableNotification
import org.json.JSONObject

class PushNotification(private val context: Context, payloadJson: String) : IDisplayableMutableNotification {
    private val payload = JSONObject(payloadJson)
    private val id = payloadJson.hashCode()
    private var extender: Notification.Extender? = null

    override val additionalData: JSONObject? = payload.optJSONObject("additionalData")

    override fun setExtender(extender: Notification.Extender?) {
        this.extender = extender
    }

    /** Posts it on the "onesignal_default" channel with the payload's title and body, extender applied. */
    override fun display() {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel("onesignal_default", "Notifications", NotificationManager.IMPORTANCE_DEFAULT),
            )
            Notification.Builder(context, "onesignal_default")
        } else {
            @Suppress("DEPRECATION") Notification.Builder(context)
        }
        // The small icon is always the system info drawable, and only title and body are read for
        // display; OneSignal also applies the push's own icon, sound, image and buttons.
        builder.setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(payload.optString("title"))
            .setContentText(payload.optString("body"))
            .setAutoCancel(true)
        extender?.let { builder.extend(it) }
        manager.notify(id, builder.build())
    }
}
