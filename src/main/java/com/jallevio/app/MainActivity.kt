/*
 * Hosts the engine and connects it to native features over named method and event channels. The
 * most involved of these keeps one grouped summary notification that shows a pending count.
 * Tapping that notification reopens this activity with extras that name a route. The route waits
 * in pendingRoute until the Dart side asks for it with initialOpen, or it is pushed at once with
 * an open call once methodChannel exists. View intents carrying a URI are stored in initialUri, or
 * forwarded to linkReceiver while an event listener is attached.
 */
package com.jallevio.app

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import app.bridge.ActivityChannelHandler
import app.bridge.AppUpdateManager
import app.bridge.CallDispatcher
import app.bridge.EngineBinding
import app.bridge.IntegrityAttestor
import app.bridge.ShareHandler
import app.util.MultiTaskHelper
import channel.EventChannel
import channel.MethodCall
import channel.MethodChannel
import com.google.android.play.core.integrity.IntegrityManagerFactory
import host.HostActivity
import links.LinkReceiver
import reply.MethodResult

class MainActivity: HostActivity() {

  companion object{
    const val NO_FLAGS = 0
     /**
      * Dispatches on the method name. set rebuilds or removes the summary notification,
      * initialOpen hands over pendingRoute and clears it, and any other name is reported as not
      * implemented.
      */
     @JvmStatic
     fun handleMethodCall(
        activity: MainActivity,
        call: MethodCall,
        result: MethodResult
      ) {
        when (call.method) {
          "set" -> {
            // A missing or negative count becomes 0 (for example, -3 becomes 0), and a count of 0
            // removes the summary instead of posting it.
            var count = (call.argument<Number>("count"))?.toInt() ?: 0
            if (count < 0) count = 0

            val route = call.argument<String>("route") ?: "requests"
            val channel_id = activity.badgeChannelId
            val notif_id = activity.badgeNotificationId
            val summary_tag = activity.summaryTag
            val nm = activity.getSystemService(
              Context.NOTIFICATION_SERVICE
            ) as NotificationManager

            // On every set call, each active notification in the bhp_updates group except the
            // summary is cancelled, so only the summary can remain.
            val to_cancel = nm.activeNotifications
              .filter { sbn ->
                val n = sbn.notification
                n.group == "bhp_updates" && sbn.tag != summary_tag
              }
            for (sbn in to_cancel) {
              nm.cancel(sbn.tag, sbn.id)
            }

            if (count == 0) {
              nm.cancel(summary_tag, notif_id)
            } else {
              // Below Android 13 no runtime POST_NOTIFICATIONS grant is needed. Without the grant,
              // or with notifications disabled, nothing is posted, yet the call still reports
              // success.
              if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                activity.checkSelfPermission(
                  android.Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
              ) {
                if (nm.areNotificationsEnabled()) {
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating a channel that already exists does not reset an importance the user
                    // changed, so the check below reads back the channel's actual importance.
                    val ch = NotificationChannel(
                      channel_id,
                      "\u0634\u0645\u0627\u0631\u0646\u062f\u0647\u0654 \u067e\u06cc\u0627\u0645\u200c\u0647\u0627 \u0648 \u062f\u0631\u062e\u0648\u0627\u0633\u062a\u200c\u0647\u0627",
                      NotificationManager.IMPORTANCE_LOW
                    )
                    ch.setShowBadge(true)
                    ch.setSound(null, null)
                    ch.enableVibration(false)
                    nm.createNotificationChannel(ch)

                    val channelCheck = nm.getNotificationChannel(channel_id)
                    // If the user has turned this channel off, the call returns success early and
                    // posts nothing.
                    if (channelCheck != null && channelCheck.importance == NotificationManager.IMPORTANCE_NONE) {
                      result.success(null)
                      return
                    }
                  }

                  // Only support is passed through as a route, and every other value becomes
                  // requests. CLEAR_TOP with SINGLE_TOP lets a running instance receive the intent
                  // in onNewIntent.
                  val open_intent = Intent(activity, MainActivity::class.java)
                    .putExtra("bhp_badges_open", true)
                    .putExtra(
                      "bhp_badges_route",
                      if (route == "support") "support" else "requests"
                    )
                    .addFlags(
                      Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                  // Because notif_id is the request code and FLAG_UPDATE_CURRENT is set, each set
                  // call refreshes the extras of the same pending intent.
                  val pending = PendingIntent.getActivity(
                    activity, notif_id, open_intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                  )

                  val b = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    Notification.Builder(activity, channel_id)
                  else
                    @Suppress("DEPRECATION")
                    Notification.Builder(activity)

                  // The summary carries setNumber(count) for launcher badges. setOnlyAlertOnce and
                  // setShowWhen(false) keep repeated updates quiet.
                  b.setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setContentTitle("اپ نمونه")
                    .setContentText("${count} پیام یا درخواست در انتظار بررسی")
                    .setContentIntent(pending)
                    .setNumber(count)
                    .setAutoCancel(false)
                    .setOnlyAlertOnce(true)
                    .setShowWhen(false)
                    .setGroup("bhp_updates")
                    .setGroupSummary(true)
                    .setVisibility(Notification.VISIBILITY_PRIVATE)

                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    b.setBadgeIconType(Notification.BADGE_ICON_SMALL)
                    // With GROUP_ALERT_CHILDREN, only child notifications alert and the summary
                    // itself stays silent.
                    b.setGroupAlertBehavior(Notification.GROUP_ALERT_CHILDREN)
                  }
                  try {
                    // Reusing the same tag and id replaces the earlier summary. A
                    // SecurityException is swallowed, and success is still reported below.
                    nm.notify(summary_tag, notif_id, b.build())
                  } catch (_: SecurityException) {
                  }
                }
              }
            }
            result.success(null)
          }
          "initialOpen" -> {
            // The route is delivered only once, so a second initialOpen call gets null.
            result.success(activity.pendingRoute)
            activity.pendingRoute = null
          }
          else -> result.notImplemented()
        }
      }

  }

  var appUpdateManager : AppUpdateManager? = null
  var videoExporter : MultiTaskHelper? = null

  var methodChannel: MethodChannel? = null

  var pendingRoute: String? = null

  var initialUri: String? = null

  /**
   * The tag and id together identify the summary. NotificationServiceExtension cancels the same
   * pair using literal values, so the two must stay equal.
   */
  val badgeNotificationId = 220022
  val summaryTag = "bhp_badge_summary"

  val badgeChannelId = "bhp_pending_updates"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Records the launch URI and any route from a summary tap, ready for the engine to request
    // after it is configured.
    initialUri = intent?.data?.toString()
    if (intent?.getBooleanExtra("bhp_badges_open", false) == true) {
      pendingRoute = intent.getStringExtra("bhp_badges_route") ?: "requests"
    }
  }

  override fun configureFlutterEngine(flutterEngine: EngineBinding) {
    engine = flutterEngine
    val messenger = flutterEngine.messenger
    // methodChannel is kept so that onNewIntent can push routes. It stays null until this method
    // runs.
    methodChannel = MethodChannel(messenger, "beheshti_plus/badges").also { it.setMethodCallHandler(ActivityChannelHandler(this, 1)) }
    MethodChannel(messenger, "beheshti_plus/maps").setMethodCallHandler(ActivityChannelHandler(this, 0))
    MethodChannel(messenger, linkChannelId).setMethodCallHandler(ActivityChannelHandler(this, 2))
    // linkReceiver exists only while a listener is attached. onNewIntent uses its absence to
    // decide whether to store a link or forward it.
    EventChannel(messenger, linkEventsChannelId).setStreamHandler(object : EventChannel.StreamHandler {
      override fun onListen(arguments: Any?, events: EventChannel.EventSink) { linkReceiver = LinkReceiver(events) }
      override fun onCancel(arguments: Any?) { linkReceiver = null }
    })
    appUpdateManager = AppUpdateManager(this, messenger)
    ShareHandler(this, messenger)
    videoExporter = MultiTaskHelper(this)
    // videoExporter is assigned on the line above, so the non-null assertion holds here.
    MethodChannel(messenger, "beheshti_plus/video_export").setMethodCallHandler(CallDispatcher(videoExporter!!, 2))
    val attestor = IntegrityAttestor(IntegrityManagerFactory.createStandard(this))
    MethodChannel(messenger, "beheshti_plus/integrity").setMethodCallHandler(CallDispatcher(attestor, 3))
  }

  override fun onDestroy() {
    appUpdateManager?.disposed = true
    appUpdateManager?.cancelled = true
    super.onDestroy()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // setIntent makes later intent reads return this intent rather than the one that launched the
    // activity.
    setIntent(intent)
    if (intent.getBooleanExtra("bhp_badges_open", false)) {
      val route = intent.getStringExtra("bhp_badges_route") ?: "requests"
      // If there is no channel yet, the route is kept for initialOpen. Otherwise it is sent with
      // open and pendingRoute is cleared, so the route is not delivered twice.
      pendingRoute = if (methodChannel == null) route else null
      methodChannel?.invokeMethod("open", route, null)
    }

    if (intent.action == Intent.ACTION_VIEW) {
      // With no listener attached, the URI overwrites any earlier initialUri. Otherwise the
      // receiver gets the whole intent.
      if (linkReceiver == null)
        initialUri = intent.data?.toString()
      else
        linkReceiver?.onReceive(applicationContext, intent)
    }
  }

  var linkReceiver: LinkReceiver? = null

  val linkChannelId        = "jallevio_link_channel/channel"
  val linkEventsChannelId  = "jallevio_link_channel/events"
  var engine        : EngineBinding?             = null

}
