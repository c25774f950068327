// Stand-in for OneSignal's notifications manager (OneSignal.Notifications); pushes are handed in through receive and tap.
package com.onesignal.notifications

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.onesignal.notifications.internal.PushNotification
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

class NotificationsManager {
    /** The application context given to OneSignal.initWithContext. */
    @Volatile internal var context: Context? = null

    /** The app's service extension named in the manifest, if any. */
    @Volatile internal var extension: INotificationServiceExtension? = null

    private val clickListeners = CopyOnWriteArrayList<INotificationClickListener>()

    /** Answers whether POST_NOTIFICATIONS is granted (implied before API 33); no prompt can be shown here. */
    fun requestPermission(fallbackToSettings: Boolean): Boolean {
        // False until initWithContext gives a context; the OneSignal SDK's requestPermission is a
        // suspend call that shows the system prompt and waits for the answer.
        val context = context ?: return false
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    fun addClickListener(listener: INotificationClickListener) {
        clickListeners.add(listener)
    }

    /**
     * A push arriving as JSON {"title", "body", "additionalData": {...}}: the service extension sees it first, then it
     * is displayed unless the extension called preventDefault.
     */
    fun receive(context: Context, payloadJson: String) {
        val push = PushNotification(context, payloadJson)
        var held = false
        val event = object : INotificationReceivedEvent {
            override val notification: IDisplayableMutableNotification = push
            override val context: Context = context
            override fun preventDefault() {
                held = true
            }
        }
        extension?.onNotificationReceived(event)
        if (!held) push.display()
    }

    /** A tap on the push with this JSON payload: every click listener gets its additionalData. */
    fun tap(payloadJson: String) {
        val data = JSONObject(payloadJson).optJSONObject("additionalData")
        val event = object : INotificationClickEvent {
            override val notification: INotification = object : INotification {
                override val additionalData: JSONObject? = data
            }
        }
        clickListeners.forEach { it.onClick(event) }
    }
}
