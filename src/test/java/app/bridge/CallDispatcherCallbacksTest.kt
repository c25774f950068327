/*
 * Tests of several CallDispatcher roles, each picked by the wrapped object and an int kind. The
 * roles covered are reading a model file and fetching rule files, posting gzip JSON over HTTP,
 * handing values on to callbacks, and completing auth tasks. model() writes the binary layout the
 * first test reads. The HTTP test runs a local HttpServer so the body, headers, status mapping and
 * connection failure can all be checked end to end.
 */
package app.bridge

import android.os.Looper
import com.google.android.gms.tasks.Tasks
import com.sun.net.httpserver.HttpServer
import futures.FutureCompleter
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

@RunWith(RobolectricTestRunner::class)
class CallDispatcherCallbacksTest {
    private fun model(json: String, vararg data: Float): File {
        val j = json.toByteArray()
        // The layout is a little-endian 4-byte length of the JSON header, then the header bytes,
        // then each float as 4 little-endian bytes in the order given.
        val b = ByteBuffer.allocate(4 + j.size + 4 * data.size).order(ByteOrder.LITTLE_ENDIAN).putInt(j.size).put(j)
        data.forEach { b.putFloat(it) }
        return File.createTempFile("model", null).apply { writeBytes(b.array()) }
    }

    @Test
    fun modelFileIsReadInSortedKeyOrderThenRulesAreDelivered() {
        // The first entry has no URL; the second points at a local file whose text should become
        // its rule file.
        val local = g8.c_2("x", null, 3)
        val source = File.createTempFile("rule", null).apply { writeText("rule") }
        val fetched = g8.c_2("y", source.toURI().toString(), 4)
        // Deleting y_4_rule (name, version, rule, like x_3_rule below) forces the second entry's
        // rule to be fetched again.
        File(g8.f_2.b(), "y_4_rule").delete()
        // Expected: header keys are taken in sorted order, so dense1.bias gets the first two
        // floats 1 and 2 and z gets 3 and 4. dense1.bias is expected back under the key fc1.bias.
        CallDispatcher(arrayListOf(local, fetched), 0).a(model("""{"z":[2],"dense1.bias":[1,2]}""", 1f, 2f, 3f, 4f))
        val w = local.model!!.weights
        assertEquals(setOf("fc1.bias", "z"), w.keys)
        assertArrayEquals(floatArrayOf(1f, 2f), w["fc1.bias"]!!.c, 0f)
        assertArrayEquals(floatArrayOf(3f, 4f), w["z"]!!.c, 0f)
        assertEquals(File(g8.f_2.b(), "x_3_rule"), local.ruleFile)
        // The fetch finishes in the background, so up to 500 rounds of 10 ms sleeps and
        // main-looper idling wait for ruleFile to be set.
        for (i in 0 until 500) {
            if (fetched.ruleFile != null) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("rule", fetched.ruleFile!!.readText())

        val past = g8.c_2("x", null, 3)
        // With header keys a and b, the entry's model is expected to stay null.
        CallDispatcher(arrayListOf(past), 0).a(model("""{"a":[1],"b":[2]}""", 1f, 2f))
        assertNull(past.model)
    }

    @Test
    fun sendPostsGzipJsonAndMapsStatus() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val got = ArrayList<String?>()
        // For each request the handler records the decompressed body, the Content-Type and the
        // X-Goog-Api-Key header.
        server.createContext("/") { ex ->
            got.addAll(listOf(GZIPInputStream(ex.requestBody).readBytes().decodeToString(),
                ex.requestHeaders.getFirst("Content-Type"), ex.requestHeaders.getFirst("X-Goog-Api-Key")))
            when (ex.requestURI.path) {
                "/ok" -> {
                    // nextRequestWaitMillis is sent as the string "1500" and is expected back as
                    // the number 1500L.
                    val out = ByteArrayOutputStream().also { o -> GZIPOutputStream(o).use { it.write("""{"nextRequestWaitMillis":"1500"}""".toByteArray()) } }.toByteArray()
                    ex.responseHeaders.add("Content-Encoding", "gzip")
                    ex.sendResponseHeaders(200, out.size.toLong())
                    ex.responseBody.write(out)
                }
                "/moved" -> { ex.responseHeaders.add("Location", "http://127.0.0.1/new"); ex.sendResponseHeaders(302, -1) }
                else -> ex.sendResponseHeaders(503, -1)
            }
            ex.close()
        }
        server.start()
        var base = "http://127.0.0.1:${server.address.port}"
        // Maps the request object to a JSON object with a logRequest array; this produces the body
        // checked below.
        val encoders = fe.d_2(mapOf(j9.i_2::class.java to { o: Any -> mapOf("logRequest" to (o as j9.i_2).logRequests) }), emptyMap(), null, false)
        val cd = CallDispatcher(i9.b_2(encoders, 5000), 0)
        // Each send yields the status code, the redirect URL and the next-request delay.
        fun send(path: String) = cd.send(sb.e_2(URL(base + path), j9.i_2(listOf(mapOf("a" to 1))), "key")).let { listOf(it.code, it.redirectUrl, it.nextRequestMillis) }
        try {
            assertEquals(listOf<Any?>(200, null, 1500L), send("/ok"))
            assertEquals(listOf("""{"logRequest":[{"a":1}]}""", "application/json", "key"), got)
            // A 302 yields the Location header as a URL and no wait time.
            assertEquals(listOf<Any?>(302, URL("http://127.0.0.1/new"), 0L), send("/moved"))
            // Any other status passes through with neither a redirect nor a wait time.
            assertEquals(listOf<Any?>(503, null, 0L), send("/other"))
        } finally {
            server.stop(0)
        }
        // Opening and closing a ServerSocket on port 0 gives a port with nothing listening, so the
        // connection fails.
        base = "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}"
        // A failed connection is reported as status 500 with no redirect or wait.
        assertEquals(listOf<Any?>(500, null, 0L), send("/ok"))
    }

    @Test
    fun otherCallbacksHandTheirValueOn() {
        val seen = ArrayList<Any?>()
        // The data object is added to seen first, when it is created; the TrackOutput then records
        // the time and the data it receives.
        CallDispatcher(i4.h_2(arrayOf(o3.a_2.TrackOutput { t, d -> seen.addAll(listOf(t, d)) })), 0).b(9L, l2.u_2(ByteArray(1)).also { seen.add(it) })
        // seen should be [data, 9L, data], so the same data object is passed on unchanged with
        // time 9L.
        assertEquals(listOf(9L, seen[0]), seen.subList(1, 3))

        val c = FutureCompleter<Any?>()
        assertEquals("Deferred.asListenableFuture", CallDispatcher(CompletableDeferred("v"), 0).d(c))
        assertEquals("v", c.future.get())

        val keys = ArrayList<Boolean>()
        val channel = CallDispatcher(lh.n_2 { keys.add(it) }, 0)
        // Expected: true only for the object whose handled is true; both null and {} give false.
        listOf(JSONObject("""{"handled":true}"""), null, JSONObject()).forEach { channel.j(it) }
        assertEquals(listOf(true, false, false), keys)

        val listener = okhttp3.EventListener()
        // create returns the same listener for any call.
        assertSame(listener, CallDispatcher(listener, 0).create(object : okhttp3.Call {}))
    }

    @Test
    fun authTasksCompleteTheirResult() {
        val out = ArrayList<Any?>()
        // This callback records "void" for a completion without a value, the value itself on
        // success, and the message on error.
        val cb = object : ih.s_2 {
            override fun b() { out.add("void") }
            override fun success(value: Any?) { out.add(value) }
            override fun a(error: Throwable) { out.add(error.message) }
        }
        val auth = xd.h0_2("user", "info", "cred")
        // Kind 27 reports success without a value, while kinds 28 and 0 pass the auth result on as
        // user, info, cred. Every kind passes the failure message "boom" on.
        for (kind in listOf(27, 28, 0)) {
            CallDispatcher(cb, kind).onComplete(Tasks.forResult<Any?>(auth))
            CallDispatcher(cb, kind).onComplete(Tasks.forException<Any?>(Exception("boom")))
        }
        val parsed = listOf("user", "info", "cred")
        assertEquals(listOf("void", "boom", parsed, "boom", parsed, "boom"), out)
    }
}
