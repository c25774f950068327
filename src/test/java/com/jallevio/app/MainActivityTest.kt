/*
 * Checks MainActivity's Flutter-facing behaviour under Robolectric: the channels it registers, the
 * badges channel's summary notification, badge-tap routing, link delivery, tapped-push data and
 * the maps chooser. Each test builds a fresh activity with start, then plays the Dart side through
 * call, whose reply is collected after the main looper is drained. Notification results are read
 * back from NotificationManager's active notifications.
 */
package com.jallevio.app

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import ch.JsonCodec
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reply.MethodResult

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * setup drives the activity to resumed, so the engine and its channels exist before any call
     * is made.
     */
    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    /** Sends a call from the Dart side and returns its reply: the value, "CODE message", or "notImplemented". */
    private fun MainActivity.call(channel: String, method: String, args: Any? = null): Any? {
        // Stays "no reply" if the reply callback never runs, which tells a missing reply apart
        // from a null success.
        var answer: Any? = "no reply"
        engine!!.dartMessenger.g(channel, JsonCodec.encodeCall(method, args), ch.a_2(1, null, ch.c_2 { envelope ->
            JsonCodec.deliver(envelope, object : MethodResult {
                override fun success(result: Any?) { answer = result }
                override fun error(code: String, message: String?, details: Any?) { answer = "$code $message" }
                override fun notImplemented() { answer = "notImplemented" }
            })
        }))
        // Runs pending main-thread work, so a reply posted there has arrived before answer is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return answer
    }

    private fun MainActivity.notifications() =
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications.toList()

    /**
     * A VIEW intent's URI is kept as initialUri, all eight channels have a handler on the platform
     * messenger, and a badge-open intent with no route falls back to "requests".
     */
    @Test
    fun startKeepsLaunchLinkAndBadgeRouteAndRegistersChannels() {
        val link = start(Intent(Intent.ACTION_VIEW, Uri.parse("https://jallevio.com/a"))).get()
        assertEquals("https://jallevio.com/a", link.initialUri)
        for (name in listOf("beheshti_plus/badges", "beheshti_plus/maps", link.linkChannelId, link.linkEventsChannelId,
            "beheshti_plus/app_updates", "beheshti_plus/share", "beheshti_plus/video_export", "beheshti_plus/integrity"))
            // The channel name serves as the assertion message, so a failure names the channel
            // that is missing.
            assertTrue(name, link.engine!!.messenger.handlerOf(name) != null)
        val tapped = start(Intent().putExtra("bhp_badges_open", true)).get()
        assertEquals("requests", tapped.pendingRoute)
    }

    /**
     * An unrelated notification in group bhp_updates is posted first. After set, single() shows
     * that it is no longer active and only the summary remains: tag bhp_badge_summary, id 220022,
     * number 4, same group, and the route in its tap intent.
     */
    @Test
    fun badgeSetPostsOrCancelsTheSummary() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = start().get()
        activity.getSystemService(NotificationManager::class.java).notify("other", 1, Notification.Builder(activity, "c")
            .setSmallIcon(android.R.drawable.ic_dialog_info).setGroup("bhp_updates").build())
        assertNull(activity.call("beheshti_plus/badges", "set", mapOf("count" to 4, "route" to "support")))
        val summary = activity.notifications().single()
        assertEquals(220022, summary.id)
        assertEquals("bhp_badge_summary", summary.tag)
        assertEquals(4, summary.notification.number)
        assertEquals("bhp_updates", summary.notification.group)
        val tap = shadowOf(summary.notification.contentIntent).savedIntent
        assertEquals("support", tap.getStringExtra("bhp_badges_route"))
        // For each of 0, -2 and null, a summary is first posted with count 2; the second set must
        // then remove it while still replying with a null success.
        for (count in listOf(0, -2, null)) {
            activity.call("beheshti_plus/badges", "set", mapOf("count" to 2))
            assertNull(activity.call("beheshti_plus/badges", "set", mapOf("count" to count)))
            assertTrue(activity.notifications().isEmpty())
        }
        // Unknown methods on the badges channel are reported as not implemented.
        assertEquals("notImplemented", activity.call("beheshti_plus/badges", "other"))
    }

    /**
     * set replies with a null success even when nothing can be posted: first with the permission
     * denied, then with the permission granted but the badge channel already created at
     * IMPORTANCE_NONE.
     */
    @Test
    fun badgeSetWithoutPermissionOrWithTheChannelOffPostsNothingButSucceeds() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = start().get()
        assertNull(activity.call("beheshti_plus/badges", "set", mapOf("count" to 4)))
        assertTrue(activity.notifications().isEmpty())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(activity.badgeChannelId, "off", NotificationManager.IMPORTANCE_NONE))
        assertNull(activity.call("beheshti_plus/badges", "set", mapOf("count" to 4)))
        assertTrue(activity.notifications().isEmpty())
    }

    /**
     * A route from the launch intent is handed out once by initialOpen, then null. With a Dart
     * handler present, a later tap is sent to Dart as an open call and pendingRoute is cleared.
     * With methodChannel null, the tap is held in pendingRoute instead, here "requests" because no
     * route was given.
     */
    @Test
    fun badgeTapGoesToDartOnceTheChannelIsSetElseWaitsForInitialOpen() {
        val controller = start(Intent().putExtra("bhp_badges_open", true).putExtra("bhp_badges_route", "support"))
        val activity = controller.get()
        assertEquals("support", activity.call("beheshti_plus/badges", "initialOpen"))
        assertNull(activity.call("beheshti_plus/badges", "initialOpen"))
        val opened = mutableListOf<Any?>()
        // Replaces the Dart-side handler so the app's outgoing open call is recorded; reply(null)
        // answers it with an empty message.
        activity.engine!!.dartMessenger.setHandler("beheshti_plus/badges") { message, reply ->
            opened += JsonCodec.decodeCall(message).let { it.method to it.arguments }
            reply(null)
        }
        controller.newIntent(Intent().putExtra("bhp_badges_open", true).putExtra("bhp_badges_route", "requests"))
        assertEquals(listOf("open" to "requests"), opened)
        assertNull(activity.pendingRoute)
        // Leaves the app with no channel to send on, so the next tap has to wait in pendingRoute.
        activity.methodChannel = null
        controller.newIntent(Intent().putExtra("bhp_badges_open", true))
        assertEquals("requests", activity.pendingRoute)
    }

    /**
     * initialLink gives the launch link once, then null. A link that arrives before anyone listens
     * is held and handed out by initialLink. After listen, a new link is sent as an event and
     * initialUri stays null. cancel clears linkReceiver.
     */
    @Test
    fun linksAreGivenOnceThenStreamedAfterListen() {
        val controller = start(Intent(Intent.ACTION_VIEW, Uri.parse("https://jallevio.com/first")))
        val activity = controller.get()
        val links = activity.linkChannelId
        assertEquals("https://jallevio.com/first", activity.call(links, "initialLink"))
        assertNull(activity.call(links, "initialLink"))
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://jallevio.com/early")))
        assertEquals("https://jallevio.com/early", activity.call(links, "initialLink"))
        val events = mutableListOf<Any?>()
        activity.engine!!.dartMessenger.setHandler(activity.linkEventsChannelId) { message, _ ->
            events += (JsonCodec.b(message) as List<*>)[0]
        }
        // Starts the event stream; from here on, links from newIntent reach the Dart handler set
        // above.
        activity.call(activity.linkEventsChannelId, "listen")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://jallevio.com/later")))
        assertEquals(listOf("https://jallevio.com/later"), events)
        assertNull(activity.initialUri)
        activity.call(activity.linkEventsChannelId, "cancel")
        assertNull(activity.linkReceiver)
        assertEquals("notImplemented", activity.call(links, "other"))
    }

    /**
     * A OneSignal tap's additionalData comes back once from pushNotification as a JSON string, and
     * null after that.
     */
    @Test
    fun tappedPushIsReportedOnce() {
        val activity = start().get()
        OneSignal.Notifications.tap("""{"additionalData": {"type": "sample_request", "id": 9}}""")
        val data = activity.call(activity.linkChannelId, "pushNotification") as String
        assertEquals(9, org.json.JSONObject(data).getInt("id"))
        assertNull(activity.call(activity.linkChannelId, "pushNotification"))
    }

    /**
     * Rejected with INVALID_POINT: a missing coordinate, latitude beyond 90, longitude beyond 180,
     * or exactly 0,0. A valid point returns false while nothing handles the geo intent, and
     * returns true and starts a chooser once something does.
     */
    @Test
    fun openChooserChecksThePointAndTheHandler() {
        val activity = start().get()
        val maps = "beheshti_plus/maps"
        for (point in listOf(mapOf("latitude" to 10), mapOf("latitude" to 91, "longitude" to 0),
            mapOf("latitude" to 0, "longitude" to 181), mapOf("latitude" to 0, "longitude" to 0)))
            assertEquals("INVALID_POINT Invalid map destination", activity.call(maps, "openChooser", point))
        val point = mapOf("latitude" to 35.7, "longitude" to 51.4)
        assertEquals(false, activity.call(maps, "openChooser", point))
        // Mirrors the geo URI the app queries for, here geo:35.7,51.4?q=35.7,51.4, so the resolver
        // finds a handler for it.
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("geo:35.7,51.4?q=35.7,51.4")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "maps"; name = "Maps" } })
        assertEquals(true, activity.call(maps, "openChooser", point))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        assertEquals("notImplemented", activity.call(maps, "other"))
    }
}
