package app.bridge

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.core.content.FileProvider
import ch.JsonCodec
import com.jallevio.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class ShareHandlerTest {
    private val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    init { // FileProvider keeps each authority's roots, here an earlier test's cache folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun share(target: String, path: String? = null, mime: String = "image/png", text: String = "hi"): Any? {
        var reply: Any? = null
        act.engine!!.dartMessenger.g("beheshti_plus/share", JsonCodec.encodeCall("shareToApp",
            mapOf("target" to target, "text" to text, "imagePath" to path, "mimeType" to mime)), ch.a_2(1, null, ch.c_2 { reply = it }))
        // The reply is read straight after sending, with no looper idle, so the handler must
        // answer synchronously here; a missing reply makes the cast throw.
        return (reply as List<*>)[0]
    }

    /**
     * Creates parent folders as needed and returns the path of a file of exactly the given length.
     */
    private fun file(name: String, size: Long) = File(act.cacheDir, name).apply { parentFile!!.mkdirs(); RandomAccessFile(this, "rw").use { it.setLength(size) } }.path

    @Test
    fun shareToAppSendsToTheFirstInstalledApp() {
        // With activity checking on, starting an activity that no registered filter matches fails
        // instead of being recorded.
        shadowOf(act.application).checkActivities(true)
        val web = ComponentName("org.telegram.messenger.web", "Share")
        shadowOf(act.packageManager).addActivityIfNotPresent(web)
        shadowOf(act.packageManager).addIntentFilterForActivity(web, IntentFilter(Intent.ACTION_SEND).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
        // 12001 characters of text go in and the sent intent carries 12000, so the text is cut to
        // that length.
        assertEquals(true, share("telegram", file("harbor-share/a.png", 3), text = "x".repeat(12001)))
        val sent = shadowOf(act).nextStartedActivity
        assertEquals(web.packageName, sent.`package`)
        assertEquals(12000, sent.getStringExtra(Intent.EXTRA_TEXT)!!.length)
        // A file in cacheDir/harbor-share is exposed as a content URI under the path segment
        // harbor_share.
        assertEquals(Uri.parse("content://com.jallevio.app.harbor.files/harbor_share/a.png"), sent.getParcelableExtra(Intent.EXTRA_STREAM))
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, sent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A target with no matching installed app gets false rather than an error.
        assertEquals(false, share("instagram"))
    }

    @Test
    fun shareToAppRefusesFilesOutsideTheRules() {
        // A PDF of exactly 20 MiB (20L shl 20 = 20,971,520 bytes) is accepted.
        assertEquals(true, share("whatsapp", file("harbor-share/b.pdf", 20L shl 20), "application/pdf"))
        // Each of these is refused with SHARE_UNAVAILABLE: a folder that only starts with
        // "harbor-share", an empty file, a PDF one byte over 20 MiB, and image/gif.
        for (reply in listOf(share("whatsapp", file("harbor-share-x/a.png", 3)), share("whatsapp", file("harbor-share/e.png", 0)), share("whatsapp", file("harbor-share/c.pdf", (20L shl 20) + 1), "application/pdf"),
            share("whatsapp", file("harbor-share/d.gif", 3), "image/gif")))
            assertEquals("SHARE_UNAVAILABLE", reply)
    }
}
