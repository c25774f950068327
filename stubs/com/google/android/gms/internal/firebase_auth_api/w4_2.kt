// Stand-in for Firebase Auth's network helper (renamed firebase_auth_api.w4_2).
package com.google.android.gms.internal.firebase_auth_api

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

object w4_2 {
    /** POSTs [request] as JSON to [url] on a background thread; the answer fills [response], a failure goes to [callback]. */
    @JvmStatic
    fun u(url: String, request: JSONObject, callback: va_2, response: h2_2, headers: a2.b_2) {
        Thread {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                for ((name, value) in headers.headers) connection.setRequestProperty(name, value)
                connection.outputStream.use { it.write(request.toString().toByteArray()) }
                val ok = connection.responseCode in 200..299
                val body = (if (ok) connection.inputStream else connection.errorStream).bufferedReader().use { it.readText() }
                if (ok) response.fill(JSONObject(body))
                else callback.zza(JSONObject(body).getJSONObject("error").getString("message"))
            } catch (e: Exception) {
                callback.zza(e.message)
            }
        }.start()
    }
}
