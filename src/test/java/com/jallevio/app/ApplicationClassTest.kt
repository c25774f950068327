/*
 * Runs OneSignal initialisation under Robolectric and checks that a tapped notification's
 * additionalData lands in ApplicationClass.pendingPushData as compact JSON. This is checked for an
 * in-process tap and for NotificationOpenedActivityHMS, both on its first intent and on a later
 * new intent.
 */
package com.jallevio.app

import android.content.Intent
import android.os.Looper
import com.onesignal.NotificationOpenedActivityHMS
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApplicationClassTest {
    @Test
    fun startInitialisesOneSignalAndKeepsTappedPushData() {
        assertTrue(OneSignal.initWithContext(RuntimeEnvironment.getApplication()))
        OneSignal.Notifications.tap("""{"additionalData": {"id": 1}}""")
        assertEquals("""{"id":1}""", ApplicationClass.pendingPushData)
    }

    @Test
    fun hmsOpenIsHandedToTheClickListenersAndTheActivityFinishes() {
        ApplicationClass.pendingPushData = null
        val open = Intent().putExtra("onesignal_payload", """{"additionalData": {"id": 2}}""")
        val controller = Robolectric.buildActivity(NotificationOpenedActivityHMS::class.java, open).create()
        // The activity finishes asynchronously, so settle polls up to 100 times, sleeping 20 ms
        // and draining the main looper each round, for roughly two seconds at most.
        fun settle() = repeat(100) { if (!controller.get().isFinishing) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        settle()
        assertTrue(controller.get().isFinishing)
        assertEquals("""{"id":2}""", ApplicationClass.pendingPushData)
        // Clearing the value first proves that the new intent wrote the next one, not the earlier
        // open.
        ApplicationClass.pendingPushData = null
        controller.newIntent(Intent().putExtra("onesignal_payload", """{"additionalData": {"id": 3}}"""))
        // The same polling waits until the new intent's payload appears.
        repeat(100) { if (ApplicationClass.pendingPushData == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("""{"id":3}""", ApplicationClass.pendingPushData)
    }
}
