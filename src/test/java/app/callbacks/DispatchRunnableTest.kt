/*
 * Each test runs one DispatchRunnable, built from a target, its arguments and usually a kind code,
 * and then checks the effect. The effects covered are reflective billing history queries,
 * analytics user properties, click prediction, Firebase app initialisation on the plugin's pool,
 * OkHttp calls, work rescheduling, and web view client callbacks posted to the main looper. The
 * Billing, Purchases, Params, pigeon and idle helpers come from app.tasks.
 */
package app.callbacks

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import app.tasks.*
import com.google.android.gms.internal.measurement.v7_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.sun.net.httpserver.HttpServer
import d8.t_2
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import model.WorkSpecRecord
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import webview.*
import java.net.InetSocketAddress
import java.util.concurrent.*

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test fun billingQueriesThroughProxyListener() {
        val b = Billing(); var answered = 0
        val byType = Billing::class.java.getMethod("queryPurchaseHistoryAsync", String::class.java, Purchases::class.java)
        val byParams = Billing::class.java.getMethod("queryPurchaseHistoryAsync", Params::class.java, Purchases::class.java)
        // Binds the String overload of queryPurchaseHistoryAsync, with an argument builder that
        // turns the product type into its type string.
        val m = d8.m_2(b, Billing::class.java, Purchases::class.java, byType) { t, _ -> t!!.type }
        DispatchRunnable(m, Runnable { answered++ }, t_2.SUBS, null, 1).run()
        // The second builder yields null params, and that run neither queries nor answers, so only
        // "subs" and "inapp" are asked and answered stays 2.
        for (params in listOf(d8.m_2.ArgumentBuilder { t, _ -> Params(t!!.type) }, d8.m_2.ArgumentBuilder { _, _ -> null }))
            DispatchRunnable(d8.n_2(b, Billing::class.java, Purchases::class.java, byParams, params), Runnable { answered++ }, t_2.INAPP, null, 2).run()
        assertEquals(listOf("subs", "inapp"), b.asked); assertEquals(2, answered)
    }

    @Test fun userPropertySet() {
        val analytics = FirebaseAnalytics(v7_2()); val t = TaskCompletionSource<Any?>()
        DispatchRunnable(stats.AnalyticsBridge(analytics), "plan", "gold", t, 4).run()
        // Kind 4 sets the named user property to the value and then completes the task
        // successfully.
        assertEquals("gold", analytics.a.userProperties["plan"]); assertTrue(t.task.isSuccessful)
    }

    @Test fun clickPredictionRecordedAndProcessed() {
        sdk.SdkContext.sdkInitialize(ctx)
        // Rules give a feature vector only when a view is present, and model 2 predicts a purchase
        // when the first text contains "buy".
        j8.a_2.rules = { _, view -> view?.let { floatArrayOf(1f) } }
        g8.d_2.models[2] = { _, texts -> arrayOf(if ("buy" in texts[0]) "fb_mobile_purchase" else "other") }
        // The check is case-sensitive, yet "Buy" yields the purchase event, so the text reaching
        // the model contains "buy" in lower case.
        DispatchRunnable(JSONObject(), "Buy", j8.f_2("Shop"), "k1").run()
        DispatchRunnable(JSONObject(), "Help", j8.f_2("Shop"), "k2").run()
        // With null JSON, no prediction is stored for k3.
        DispatchRunnable(null, "Buy", j8.f_2("Shop"), "k3").run()
        assertEquals(mapOf("k1" to "fb_mobile_purchase", "k2" to "other"), j8.b_2.predictions)
        // Only the purchase prediction is processed, and it is paired with the original button
        // text "Buy".
        assertEquals(listOf("fb_mobile_purchase" to "Buy"), j8.a_2.processed)
    }

    @Test fun firebaseAppInitializedOrOptionsRefused() {
        val plugin = jh.c_2(ctx); val t = TaskCompletionSource<Any?>(); val t2 = TaskCompletionSource<Any?>()
        val pool = FlutterFirebasePlugin.cachedThreadPool
        // Both runs go to the plugin's cached pool and are awaited with get(), so both tasks are
        // settled before the checks.
        pool.submit(DispatchRunnable(plugin, jh.d_2("key", "app", e = "auth.example"), "dr6", t)).get()
        pool.submit(DispatchRunnable(plugin, jh.d_2(null, "app"), "dr6b", t2)).get()
        val app = t.task.result as jh.e_2
        // The app takes its name from the third argument and its API key from the options, and the
        // value e is stored in jh.c_2.c under that name.
        assertEquals("dr6", app.name); assertEquals("key", app.options!!.apiKey); assertEquals("auth.example", jh.c_2.c["dr6"])
        assertEquals("ApiKey must be set.", t2.task.exception!!.message)
    }

    @Test fun eachRunEnqueuesOneCall() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every request is answered with status 200 and the two-byte body "ok".
        server.createContext("/") { it.sendResponseHeaders(200, 2); it.responseBody.use { o -> o.write("ok".toByteArray()) } }
        server.start()
        val got = LinkedBlockingQueue<Any>()
        val r = DispatchRunnable(oj.d_2(OkHttpClient()), Request.Builder().url("http://127.0.0.1:${server.address.port}/"),
            ij.a_2 { got.put(it!!) }, ij.a_2 { got.put(it!!) }, 8)
        // Each run enqueues a new call, so two responses arrive; the 5-second poll makes a missing
        // response fail the test instead of hanging.
        r.run(); r.run()
        repeat(2) { assertEquals("ok", String((got.poll(5, TimeUnit.SECONDS) as Response).body)) }
        server.stop(0)
    }

    @Test fun workCancelledThenRescheduled() {
        val db = androidx.work.impl.WorkDatabase(); val spec = WorkSpecRecord("w", 0, emptyList(), Callable { false })
        db.workSpecs["w"] = spec
        val log = ArrayList<Any>()
        val s = object : q6.f_2 {
            override fun schedule(vararg specs: WorkSpecRecord) { log.add(specs.toList()) }
            override fun d(workSpecId: String) { log.add(workSpecId) }
        }
        DispatchRunnable(listOf(s, s), x6.j_2("w", 0), p6.b_2(), db, 9).run()
        // Both schedulers receive d("w") before either receives schedule(spec), so all
        // cancellations come before any rescheduling.
        assertEquals(listOf("w", "w", listOf(spec), listOf(spec)), log)
    }

    @Test fun webViewClientCallbacksReachTheirChannels() {
        val reg = InstanceRegistry(); val sent = ArrayList<Any?>(); val main = Handler(Looper.getMainLooper())
        val client = WebClientBridge(WebClientBridge.Api(pigeon(sent, reg))); val view = WebView(ctx)
        // Before the client is in the registry, kind 10 sends nothing.
        main.post(DispatchRunnable(client, view, null, null, 10)); idle()
        assertTrue(sent.isEmpty())
        reg.addInstance(client)
        // Kinds 10 to 13 map in order to the four channel names. For each message, the codec
        // records the argument list before the messenger records the channel name.
        for (k in 10..13) main.post(DispatchRunnable(client, view, null, null, k))
        idle()
        assertEquals(listOf("onFormResubmission", "onReceivedSslError", "onReceivedRequestError", "onReceivedHttpError").flatMap {
            listOf(listOf(client, view, null, null), "dev.flutter.pigeon.webview_flutter_android.WebViewClient.$it")
        }, sent)
    }
}
