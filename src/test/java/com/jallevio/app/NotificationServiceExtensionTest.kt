/*
 * Checks how a received OneSignal push affects the local badge summary. Each case starts from a
 * cleared shade holding only the summary, delivers one push, and reads back the tag and number of
 * each active notification.
 */
package com.jallevio.app

import android.app.Notification
import android.app.NotificationManager
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationServiceExtensionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)

    private fun postSummary() = manager.notify("bhp_badge_summary", 220022,
        Notification.Builder(app, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build())

    private fun receive(data: String): List<Pair<String?, Int>> {
        manager.cancelAll()
        postSummary()
        OneSignal.Notifications.receive(app, """{"title": "t", "body": "b", "additionalData": $data}""")
        // Sorting null tags as "" puts the untagged push ahead of bhp_badge_summary.
        return manager.activeNotifications.map { it.tag to it.notification.number }.sortedBy { it.first ?: "" }
    }

    /**
     * A badge-type push with a numeric badge_total removes the summary and shows that total, with
     * -3 shown as 0. A non-badge type with a text total, or a badge type with no total, keeps the
     * summary and shows 0.
     */
    @Test
    fun badgePushReplacesTheLocalSummaryAndShowsItsNumber() {
        assertEquals(listOf(null to 5), receive("""{"type": "sample_support", "badge_total": 5}"""))
        assertEquals(listOf(null to 0), receive("""{"type": "sample_request", "badge_total": -3}"""))
        assertEquals(listOf(null to 0, "bhp_badge_summary" to 0), receive("""{"type": "other", "badge_total": "x"}"""))
        assertEquals(listOf(null to 0, "bhp_badge_summary" to 0), receive("""{"type": "sample_support"}"""))
    }
}
