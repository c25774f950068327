/*
 * Plain JUnit tests of CallDispatcher kinds that reply about location settings or start location
 * options, and of kinds that hand credential values on.
 */
package app.bridge

import com.google.android.gms.internal.play_billing.e2_2
import com.google.android.gms.tasks.Tasks
import fc.g_2
import org.junit.Assert.assertEquals
import org.junit.Test

class CallDispatcherTest {
    @Test
    fun locationSettingsReplies() {
        val replies = Replies()
        val status = CallDispatcher(i7.b_2(replies), 22)
        // States(false, true) replies success true, and a Result without states replies success
        // false.
        status.onComplete(Tasks.forResult<Any?>(g_2(g_2.Result(g_2.States(false, true)))))
        status.onComplete(Tasks.forResult<Any?>(g_2(g_2.Result(null))))
        status.onComplete(Tasks.forResult<Any?>(null))
        status.onComplete(Tasks.forException<Any?>(Exception()))
        // A null task result and a failed task give the same LOCATION_SERVICES_DISABLED error
        // reply.
        val off = "error LOCATION_SERVICES_DISABLED ${e2_2.c(3)} null"
        assertEquals(listOf("success true", "success false", off, off), replies.got)
        var started: Any? = null
        // Kind 23 ignores the success value and starts the options it was built with.
        CallDispatcher(i7.e_2("options") { started = it }, 23).onSuccess(null)
        assertEquals("options", started)
    }

    @Test
    fun credentialKindsHandTheirValueOn() {
        val got = ArrayList<Any?>()
        listOf(
            7 to c1.e_2 { got += it }, 8 to c1.g_2 { got += it }, 9 to c1.i_2 { got += it },
            12 to d1.f_2 { got += it }, 15 to d1.f_2 { got += it }, 16 to d1.f_2 { got += it },
        ).forEach { (kind, target) -> CallDispatcher(target, kind).onSuccess(kind) }
        assertEquals(listOf(7, 8, 9, 12, 15, 16), got)
    }
}
