/*
 * ResultDispatcher pairs a target with a kind code, and invoking it with a value hands that value
 * on in the way the kind selects. Some kinds queue the delivery on the owner's executor. Others
 * call one or two methods, wrap a Result, store a field, or return a computed value. Still others
 * unlock a mutex, release a tile latch, or render collection elements.
 */
package app.bridge

import com.google.android.gms.internal.measurement.mg_2
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ResultDispatcherTest {
    @Test
    fun eachKindHandsItsValueOn() {
        val got = ArrayList<Any?>()
        val queued = ArrayList<Runnable>()
        val callback = object : x0.e_2 {
            override fun onResult(result: Any?) {}
            override fun onError(error: y0.e_2) { got += error }
        }
        val err = y0.e_2("T", "m")
        ResultDispatcher(e1.c_2({ queued += it }, callback), 1)(err)
        ResultDispatcher(g1.b_2({ queued += it }, callback), 3)(err)
        assertEquals(emptyList<Any?>(), got) // reported on the owner's executor only
        // Running the queued work delivers the same error twice, once for kind 1 and once for kind
        // 3.
        queued.forEach { it.run() }
        // Kind 2 calls h and then i, which the order of got confirms.
        ResultDispatcher(object : fg.e_2 { override fun h() { got += "h" }; override fun i() { got += "i" } }, 2)(null)
        // Kinds 8 and 9 both ignore their null argument and pass Result.success(Unit).
        ResultDispatcher(hh.c_2 { got += it }, 8)(null)
        ResultDispatcher(hh.c_2 { got += it }, 9)(null)
        assertEquals(listOf(err, err, "h", "i", Result.success(Unit), Result.success(Unit)), got)
        val owner = ga.l()
        val db = v5.a_2()
        // Kind 4, reached through CallDispatcher code 14, stores the value itself in owner.g.
        CallDispatcher(ResultDispatcher(owner, 4), 14).onSuccess(db)
        assertSame(db, owner.g)
        // Kind 6 ignores its argument and returns the function's value, while kind 7 passes it on,
        // so 3 becomes "#3".
        assertEquals("r", ResultDispatcher(unnamed.c_2 { "r" }, 6)(1))
        assertEquals("#3", ResultDispatcher(ml.h_2 { "#$it" }, 7)(3))
        val mutex = Mutex(true)
        // The mutex is created locked, and one call with null leaves it unlocked.
        ResultDispatcher(yl.c_2(mutex), yl.b_2(null))(null)
        assertFalse(mutex.isLocked)
    }

    @Test
    fun tileLatchIsReleasedEitherWay() {
        val tile = lh.h2_2(1, 1, null)
        val ok = mg_2(CountDownLatch(1))
        val failed = mg_2(CountDownLatch(1))
        // Kind 5 stores the tile on success and null on error, and it counts the latch down in
        // both cases, so the summed count is 0.
        ResultDispatcher(ok, 5)(lh.s2_2(tile, null))
        ResultDispatcher(failed, 5)(lh.s2_2(null, lh.h_2("c", "m", "d")))
        assertSame(tile, ok.f)
        assertNull(failed.f)
        assertEquals(0L, ok.e.count + failed.e.count)
        val log = ShadowLog.getLogsForTag("TileProviderController").single()
        // The error is logged with its code, its message and its third field under the label date.
        assertEquals("Can't get tile: errorCode = c, errorMessage = m, date = d", log.msg)
    }

    @Test
    fun aCollectionThatHoldsItselfIsNamed() {
        val list = arrayListOf<Any?>(2, null)
        list.add(0, list)
        // An element that is the list itself is rendered as "(this Collection)" instead of
        // recursing, just as AbstractCollection.toString does.
        assertEquals("(this Collection), 2, null", list.joinToString { ResultDispatcher(list, 10)(it) as String })
    }
}
