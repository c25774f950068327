// Stand-in for the OneSignal SDK v5 entry object (its push service can't be had here).
package com.onesignal

import android.content.Context
import android.content.pm.PackageManager
import com.onesignal.common.services.ServiceProvider
import com.onesignal.notifications.INotificationServiceExtension
import com.onesignal.notifications.NotificationsManager
import com.onesignal.notifications.internal.open.INotificationOpenedProcessorHMS
import com.onesignal.notifications.internal.open.impl.NotificationOpenedProcessorHMS

object OneSignal {
    @Volatile private var appId: String? = null

    val Notifications = NotificationsManager()

    val services = ServiceProvider(
        mapOf(INotificationOpenedProcessorHMS::class.java to NotificationOpenedProcessorHMS()),
    )

    /** Keeps [appId] and instantiates the service extension the manifest's application meta-data names. */
    fun initWithContext(context: Context, appId: String) {
        // Starts no push subscription or session, unlike the OneSignal SDK; it only keeps the
        // context, the manifest's extension and the app id.
        val appContext = context.applicationContext ?: context
        val info = appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
        Notifications.context = appContext
        Notifications.extension = info.metaData?.getString("com.onesignal.NotificationServiceExtension")?.let {
            Class.forName(it).getDeclaredConstructor().newInstance() as INotificationServiceExtension
        }
        this.appId = appId
    }

    /** Whether OneSignal was initialised with an app id. */
    fun initWithContext(context: Context): Boolean = appId != null
}
