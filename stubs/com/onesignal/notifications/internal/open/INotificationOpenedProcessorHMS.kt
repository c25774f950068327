// Stand-in for OneSignal's HMS notification-open processor interface.
package com.onesignal.notifications.internal.open

import android.app.Activity
import android.content.Intent

interface INotificationOpenedProcessorHMS {
    fun handleHMSNotificationOpenIntent(activity: Activity, intent: Intent?)
}
