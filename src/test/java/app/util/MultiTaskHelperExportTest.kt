/*
 * Drives the video export handler through the app's message channel inside a Robolectric activity,
 * sending file paths, clip bounds and a byte cap as an encoded method call. Replies arrive as
 * lists whose first element is the output path, null or an error code. The tests cover a plain
 * byte copy, argument checks, the rule that only one job runs at a time along with cancellation,
 * and the size, rotation and end bound planned for the clip.
 */
package app.util

import android.os.Looper
import ch.JsonCodec
import com.jallevio.app.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/** Video export (CallDispatcher kind 2 on MultiTaskHelper kind 5) through "beheshti_plus/video_export". */
@RunWith(RobolectricTestRunner::class)
class MultiTaskHelperExportTest {
    private val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val src = File(act.cacheDir, "in.mp4").apply { writeBytes(ByteArray(100) { it.toByte() }) }
    private val out = File(act.cacheDir, "out.mp4")

    /** Sends the call; the returned function runs the main looper unless answered, and gives the reply. */
    private fun call(method: String, args: Map<String, Any?>? = null): () -> Any? {
        var reply: List<*>? = null
        // The reply callback only records the list. Nothing runs until the returned function idles
        // the main looper, which lets a test start one export and issue another before the first
        // one answers.
        act.engine!!.dartMessenger.g("beheshti_plus/video_export", JsonCodec.encodeCall(method, args), ch.a_2(1, null, ch.c_2 { reply = it as List<*> }))
        return { if (reply == null) shadowOf(Looper.getMainLooper()).idle(); reply!![0] }
    }

    private fun export(start: Long = 1000, end: Long = 5000, max: Long = 100, source: File = src, target: File = out) =
        call("export", mapOf("source" to source.path, "target" to target.path, "startMs" to start, "endMs" to end, "maxBytes" to max))

    private fun meta(w: Int, h: Int, rotation: Int) =
        listOf(w, h, rotation).zip(listOf(18, 19, 24)).forEach { (v, key) -> ShadowMediaMetadataRetriever.addMetadata(src.path, key, "$v") }

    @Test
    fun exportWritesTheClip() {
        meta(1920, 1080, 0)
        assertEquals(out.path, export()())
        assertArrayEquals(src.readBytes(), out.readBytes())
    }

    @Test
    fun exportChecksItsArgumentsAndEndsInFailure() {
        meta(1920, 1080, 0)
        // Each case is answered with INVALID_VIDEO: a negative start, a 2999 ms span, a 30001 ms
        // span, a zero byte cap, a missing source, and a target equal to the source.
        for (reply in listOf(export(start = -1), export(end = 3999), export(end = 31001), export(max = 0),
            export(source = File(act.cacheDir, "none")), export(target = src)))
            assertEquals("INVALID_VIDEO", reply())
        // The first export is left unanswered, so the second one meets a running job and gets
        // BUSY; cancel replies null and makes the first end in EXPORT_FAILED.
        val first = export()
        assertEquals("BUSY", export()())
        assertEquals(null, call("cancel")())
        assertEquals("EXPORT_FAILED", first())
        // A cap of 99 bytes is one less than the 100-byte source, which passes with the default
        // cap of 100. It ends in EXPORT_FAILED and leaves no output file.
        assertEquals("EXPORT_FAILED", export(max = 99)())
        assertFalse(out.exists())
        // A zero width passes the argument checks but fails once the export runs.
        meta(0, 1080, 0)
        assertEquals("EXPORT_FAILED", export()())
    }

    @Test
    fun exportScalesRotatesAndCapsTheClip() {
        fun plan(w: Int, h: Int, rotation: Int, end: Long = 5000): List<Long> {
            meta(w, h, rotation)
            val reply = export(end = end)
            // The cast chain reaches into the exporter's second slot for the first planned item
            // while the export is still pending. reply() afterwards lets it finish so the next
            // plan starts clean.
            val item = ((act.videoExporter!!.second as z4.l1_2).u!!.b[0] as z4.a0_2).a[0] as z4.z_2
            val size = item.effects.b[0] as app.dispatch.a1_2
            val clip = item.mediaItem.clippingConfiguration
            reply()
            out.delete()
            return listOf(size.width.toLong(), size.height.toLong(), clip.startPositionUs, clip.endPositionUs)
        }
        // At 90 degrees, 1920×1080 yields 720×1280, with the sides swapped. At 180 degrees they
        // are not swapped, and an end of 31000 ms is planned as 30.9 s. At 270 degrees, 641×481
        // yields 482×642: swapped, with each odd side raised by one.
        assertEquals(listOf(720L, 1280L, 1_000_000L, 5_000_000L), plan(1920, 1080, 90))
        assertEquals(listOf(1280L, 720L, 1_000_000L, 30_900_000L), plan(1920, 1080, 180, end = 31000))
        assertEquals(listOf(482L, 642L, 1_000_000L, 5_000_000L), plan(641, 481, 270))
    }
}
