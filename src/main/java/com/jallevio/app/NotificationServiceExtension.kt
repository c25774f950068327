/*
 * Takes over the display of each received OneSignal notification and shows it itself after
 * adjustments driven by its additional data. For a support or request push that carries
 * badge_total, the app's own badge summary notification is removed first. Any push with
 * badge_total gets that number, floored at 0, set on its builder. The notification is displayed in
 * every case.
 */
package com.jallevio.app

import android.app.NotificationManager
import android.content.Context
import androidx.annotation.Keep
import com.onesignal.notifications.IDisplayableMutableNotification
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension
import org.json.JSONObject

@Keep
class NotificationServiceExtension : INotificationServiceExtension {

    override fun onNotificationReceived(
        event: INotificationReceivedEvent
    ) {
        val notification: IDisplayableMutableNotification =
            event.notification

        // preventDefault stops the automatic display, so the display() call at the end shows the
        // adjusted notification.
        event.preventDefault()

        val data: JSONObject? =
            notification.additionalData

        val type =
            data?.optString("type", "") ?: ""

        if (
            (
                    type == "sample_support" ||
                            type == "sample_request"
                    ) &&
            data?.has("badge_total") == true
        ) {

            val nm =
                event.context.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager

            // The tag and id must match MainActivity's summaryTag and badgeNotificationId, or this
            // cancel misses the summary.
            nm.cancel(
                "bhp_badge_summary",
                220022
            )
        }

        if (
            data != null &&
            data.has("badge_total")
        ) {
            // A value that is not a number falls back to 0, and negatives are clamped (for
            // example, -2 becomes 0).
            val badgeCount =
                data.optInt(
                    "badge_total",
                    0
                ).coerceAtLeast(0)

            notification.setExtender { builder ->
                builder.setNumber(badgeCount)
            }
        }

        event.notification.display()
    }
}
