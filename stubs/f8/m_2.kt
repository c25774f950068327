// Stand-in for the Facebook SDK's FileDownloadTask (renamed f8.m_2): downloads a URL into a file.
package f8

import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

class m_2(val url: String, val destination: File, val callback: l) {
    /** Downloads on a background thread, then gives the file to [callback] on the main thread; a failure gives nothing. */
    fun execute() {
        thread {
            val downloaded = try {
                URL(url).openStream().use { input -> destination.outputStream().use { input.copyTo(it) } }
                true
            } catch (e: Exception) {
                false
            }
            if (downloaded) Handler(Looper.getMainLooper()).post { callback.a(destination) }
        }
    }
}
