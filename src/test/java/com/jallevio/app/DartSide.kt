/*
 * Replays a text script against MainActivity under Robolectric, acting as the Dart side of the
 * Flutter bridge and printing what the app sends back. The optional launch line chooses the
 * starting intent. Each later line becomes a method call, a new intent, or a OneSignal push or
 * tap. After every line the main looper is drained until a call's reply arrives, then the active
 * notifications are compared with those seen after the previous line, so only posts, changes and
 * cancels are printed.
 */
package com.jallevio.app

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import ch.JsonCodec
import com.onesignal.OneSignal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reply.MethodResult
import java.io.File

/**
 * The start: runs the app under Robolectric and plays the Dart side from the script named by -Dscript. Lines:
 * `launch URI` (first line only), `call CHANNEL METHOD JSON`, `link URI`, `tap ROUTE`, `push JSON`, `pushtap JSON`.
 */
@RunWith(RobolectricTestRunner::class)
class DartSide {
    @Test
    fun play() {
        // Blank lines and # lines are dropped before the launch check, so comment lines may come
        // before the launch line.
        val lines = File(System.getProperty("script")).readLines().filter { it.isNotBlank() && !it.startsWith("#") }
        val launch = lines.firstOrNull()?.takeIf { it.startsWith("launch ") }?.removePrefix("launch ")
        // With no launch line the activity starts as a plain ACTION_MAIN; with one, the intent
        // becomes ACTION_VIEW carrying that URI, as when a link opens the app.
        val start = Intent(Intent.ACTION_MAIN).apply { if (launch != null) { action = Intent.ACTION_VIEW; data = Uri.parse(launch) } }
        // Granted before the activity is built, so badge summaries can actually be posted and then
        // appear in the notification comparison below.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val controller = Robolectric.buildActivity(MainActivity::class.java, start).setup()
        val activity = controller.get()
        val dart = activity.engine!!.dartMessenger
        // Every call the app makes on the badges channel is printed and answered with a null
        // success, so each such call gets a reply.
        dart.setHandler("beheshti_plus/badges") { message, reply ->
            val call = JsonCodec.decodeCall(message)
            println("app calls Dart: ${call.method} ${JsonCodec.text(call.arguments)}")
            reply(JsonCodec.encodeSuccess(null))
        }
        // Prints the first element of each link event message and sends no reply.
        dart.setHandler(activity.linkEventsChannelId) { message, _ -> println("link event: ${JsonCodec.text((JsonCodec.b(message) as List<*>)[0])}") }
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Maps notification id to "number N, text" as seen after the previous line; starting empty
        // makes the first line report every notification present.
        var shown = emptyMap<Int, String>()
        // The launch line, if there is one, was already used for the intent, so it is skipped
        // here.
        for (line in lines.drop(if (launch != null) 1 else 0)) {
            println("> $line")
            // Appending "" gives a line with no space an empty rest: "tap" yields verb "tap" and
            // route "".
            val (verb, rest) = (line.split(" ", limit = 2) + "").let { it[0] to it[1] }
            // Only call lines wait for a reply; every other verb counts as answered at once, so
            // the wait loop below idles the looper just once for it.
            var answered = verb != "call"
            when (verb) {
                "call" -> {
                    // The limit of 3 lets the JSON contain spaces, and appending "null" makes it
                    // optional: "call CH M" parses the text null as its arguments.
                    val (channel, method, args) = (rest.split(" ", limit = 3) + "null").let { Triple(it[0], it[1], it[2]) }
                    dart.g(channel, JsonCodec.encodeCall(method, JsonCodec.plain(org.json.JSONTokener(args).nextValue())), ch.a_2(1, null, ch.c_2 { envelope ->
                        JsonCodec.deliver(envelope, object : MethodResult {
                            override fun success(result: Any?) = println("reply: ${JsonCodec.text(result)}")
                            override fun error(code: String, message: String?, details: Any?) = println("error: $code $message")
                            override fun notImplemented() = println("not implemented")
                        })
                        // Stops the wait loop below once this reply has been handled.
                        answered = true
                    }))
                }
                "link" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(rest)))
                "tap" -> controller.newIntent(Intent(activity, MainActivity::class.java)
                    .putExtra("bhp_badges_open", true).putExtra("bhp_badges_route", rest))
                "push" -> OneSignal.Notifications.receive(activity, rest)
                "pushtap" -> OneSignal.Notifications.tap(rest)
                else -> println("unknown line")
            }
            // Idles the main looper up to 100 times with 50 ms sleeps in between, about 5 s in
            // all, and stops as soon as the call is answered; idling comes before the check, so
            // work posted by any line runs at least once.
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (answered) break
                Thread.sleep(50)
            }
            // Keyed by id alone; if two active notifications share an id, the one listed last
            // wins.
            val now = manager.activeNotifications.associate { it.id to "number ${it.notification.number}, " +
                it.notification.extras.getCharSequence("android.text") }
            (shown.keys - now.keys).forEach { println("notification cancelled: $it") }
            // A notification is printed when its id is new, or when its number or text changed
            // since the last line.
            now.filter { shown[it.key] != it.value }.forEach { println("notification posted: ${it.key}, ${it.value}") }
            shown = now
        }
    }
}
