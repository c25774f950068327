// Stand-in for OkHttp's RealCall: f marks it executed, T is its call stack trace, d the request; sent with HttpURLConnection.
package okhttp3.internal.connection

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean

class RealCall(@JvmField val client: OkHttpClient, @JvmField val d: Request) : Call {
    @JvmField
    val f = AtomicBoolean()

    @JvmField
    var T: Any? = null

    inner class AsyncCall(@JvmField val callback: Callback) : Runnable {
        override fun run() {
            val response = try {
                val connection = URL(d.url).openConnection() as HttpURLConnection
                try {
                    val code = connection.responseCode
                    val body = if (code >= 400) connection.errorStream else connection.inputStream
                    // Reads the whole body and disconnects before the callback, whereas OkHttp
                    // hands over a streaming body the callback must close.
                    Response(code, body?.use { it.readBytes() } ?: ByteArray(0))
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                callback.onFailure(this@RealCall, e)
                return
            }
            callback.onResponse(this@RealCall, response)
        }
    }
}
