// Stand-in for OneSignal's INotification.
package com.onesignal.notifications

import org.json.JSONObject

interface INotification {
    val additionalData: JSONObject?
}
