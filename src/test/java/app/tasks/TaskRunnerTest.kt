/*
 * Holds the shared helpers and tests TaskRunner, which takes a target, up to three arguments and
 * usually a kind code, and performs one kind-specific action when run. Some kinds act at once,
 * while others post to the main looper or to a given executor, so those tests call idle() or await
 * the executor. Several tests run two or more kinds against the same recorded state, to show how
 * the kinds interact or which one is chosen.
 */
package app.tasks

import android.graphics.Bitmap
import android.media.AudioTrack
import android.os.*
import android.view.View
import android.webkit.*
import android.widget.FrameLayout
import androidx.fragment.app.*
import app.hub.ComponentHolder
import app.util.MultiTaskHelper
import audio.AudioReleaser
import auth.*
import billing.*
import client.BackendClient
import collect.ListBuilder
import com.google.android.gms.internal.ads.*
import com.google.android.gms.internal.measurement.v7_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.onesignal.core.internal.application.impl.ApplicationService
import common.MediaState
import concurrency.TaskDispatcher
import core.CoreApp
import emoji.EmojiInitTask
import engine.PlayerEngine
import errors.AuthErrors
import events.EventCollector
import io.opentelemetry.sdk.common.CompletableResultCode
import io.opentelemetry.sdk.trace.data.SpanData
import io.opentelemetry.sdk.trace.export.SpanExporter
import launch.WorkLauncher
import login.*
import methods.BitmapRelay
import model.WorkSpecRecord
import org.apache.tika.metadata.Metadata
import org.apache.tika.parser.external.ExternalParser
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playback.*
import remote.*
import runtime.*
import session.*
import source.PeriodId
import stats.AnalyticsBridge
import store.EventStore
import support.CallbackSupport
import transport.TransportScheduler
import webview.*
import work.*
import java.io.*
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.concurrent.*
import java.util.regex.Pattern

// Play Billing as the Facebook SDK finds it: a listener interface, query params with a builder, the client.
fun interface Purchases { fun onPurchaseHistoryResponse(result: Any?, records: Any?) }
class Params(val type: String?) {
    class B { var t: String? = null; fun setProductType(t: String) = apply { this.t = t }; fun build() = Params(t) }
    companion object { @JvmStatic fun newBuilder() = B() }
}
/**
 * Records each queried product type in asked and answers the listener at once with 0 and null,
 * which makes every query's answer synchronous.
 */
class Billing {
    val asked = ArrayList<String?>()
    fun queryPurchaseHistoryAsync(q: String, l: Purchases) { asked.add(q); l.onPurchaseHistoryResponse(0, null) }
    fun queryPurchaseHistoryAsync(q: Params, l: Purchases) { asked.add(q.type); l.onPurchaseHistoryResponse(0, null) }
}

/** A Pigeon registrar whose codec records each message and whose messenger records its channel. */
fun pigeon(sent: MutableList<Any?>, registry: InstanceRegistry) = ComponentHolder(object : ch.f_2 {
    // Records only the channel name, because the codec below always returns a null message.
    override fun g(name: String?, message: ByteBuffer?, reply: ch.a_2?) { sent.add(name) }
    override fun e(name: String?, handler: Any?) {}
    override fun j(name: String?, handler: Any?, queue: s.a_2) {}
    override fun setHandler(name: String?, handler: ch.BinaryHandler?) {}
}, registry, object : ch.n_2 {
    // Records the encoded value and returns null, so each message adds the value first and the
    // channel name second.
    override fun a(value: Any?): ByteBuffer? { sent.add(value); return null }
    override fun b(bytes: ByteBuffer?): Any? = null
})

/**
 * Runs everything queued on the main looper, including delayed work whose time has come.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val main = Handler(Looper.getMainLooper())

    @Test fun shutdownSettlesFromFlushAndExporter() {
        for (ok in listOf(true, false)) {
            val exported = CompletableResultCode(); val flush = CompletableResultCode(); val done = CompletableResultCode(); var settled = false
            val worker = BatchWorker(object : SpanExporter {
                override fun export(spans: Collection<SpanData>) = CompletableResultCode.ofSuccess()
                override fun flush() = CompletableResultCode.ofSuccess()
                override fun shutdown() = exported
            })
            // Kind 0 runs when flush completes: it stops the worker and starts the exporter's
            // shutdown, but done stays open until that shutdown result settles.
            flush.whenComplete(TaskRunner(worker, flush, done, 0))
            done.whenComplete { settled = true }
            flush.succeed()
            assertFalse(worker.continueWork); assertFalse(settled)
            if (ok) exported.succeed() else exported.fail()
            // done settles with the exporter's own outcome, success for succeed() and failure for
            // fail().
            assertTrue(settled); assertEquals(ok, done.isSuccess())
        }
    }

    @Test fun viewTransitionEndsThenEffectCompletes() {
        val box = FrameLayout(ctx); val v = View(ctx); box.addView(v)
        val op = l1_2(); val fx = f_2(f_2.Info(op)); op.effects.add(fx)
        box.startViewTransition(v); box.removeView(v)
        // startViewTransition keeps the removed view attached until the transition ends.
        assertSame(box, v.parent)
        // Kind 2 ends the transition, which detaches the view, and then completes the effect's
        // operation.
        main.post(TaskRunner(box, v, fx, 2)); idle()
        assertNull(v.parent); assertTrue(op.isComplete)
    }

    @Test fun sessionTargetsAndSmallHandOffs() {
        var refreshed = 0
        val state = SessionState(SessionState.Controller { refreshed++ })
        val holder = SessionHolder(SessionHolder.Owner(state))
        TaskRunner(holder, "s1", SessionRequest("t", 2), 4).run()
        TaskRunner(holder, "s2", SessionRequest(null, 3), 4).run()
        assertEquals("s2", state.currentId); assertEquals(mapOf(2 to "t"), state.controller.registry.entries.byIndex)
        // Two runs give one registry entry, 2 to "t", so a request with a null target is not
        // registered; refresh happens once.
        assertEquals(1, refreshed)
        val out = ByteArrayOutputStream()
        TaskRunner(StreamSink(out), byteArrayOf(1, 2), null, 5).run()
        // An IOException from the stream is swallowed, so run returns normally.
        TaskRunner(StreamSink(object : OutputStream() { override fun write(b: Int) = throw java.io.IOException() }), byteArrayOf(1), null, 5).run()
        assertArrayEquals(byteArrayOf(1, 2), out.toByteArray())
        TaskRunner(ApplicationService(), Runnable { refreshed = 9 }, ApplicationService(), 6).run()
        assertEquals(9, refreshed)
        val events = ArrayList<PlaybackEvent>(); val src = PlaybackSource()
        // Kind 11 throws while the source has no format, and once the format is set it emits one
        // event carrying that format.
        assertThrows(NullPointerException::class.java) { TaskRunner(src, PlaybackListener { events.add(it) }, MediaState(), 11).run() }
        src.format = "fmt"; TaskRunner(src, PlaybackListener { events.add(it) }, MediaState(), 11).run()
        assertEquals("fmt", events.single().format)
        val md = Metadata()
        // Kind 12 matches the pattern against the stream's lines and stores group 1 under the key,
        // so "Duration: 1:02" gives "1:02".
        TaskRunner(ExternalParser(mapOf(Pattern.compile("Duration: (\\S+)") to "duration")), "Duration: 1:02\n".byteInputStream(), md, 12).run()
        assertArrayEquals(arrayOf("1:02"), md.getValues("duration"))
        val bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); var got: Any? = null
        TaskRunner(BitmapRelay(BitmapConsumer { b, f -> got = b to f }), bmp, null, 25).run()
        assertEquals(bmp to null, got)
    }

    @Test fun purchaseHistoryQueries() {
        val b = Billing(); var answered = 0
        TaskRunner(HistoryQueryWrapper(b, Purchases::class.java), QueryRequest("subs"), Runnable { answered++ }, 7).run()
        // Kind 7 queries by type string and kind 8 builds Params; each query is answered once.
        TaskRunner(DetailsQueryWrapper(b, Purchases::class.java, Params::class.java), QueryRequest("inapp"), Runnable { answered++ }, 8).run()
        assertEquals(listOf("subs", "inapp"), b.asked); assertEquals(2, answered)
    }

    @Test fun userIdAndIntentSettleTheirTasks() {
        val analytics = FirebaseAnalytics(v7_2()); val t = TaskCompletionSource<Any?>()
        TaskRunner(AnalyticsBridge(analytics), "u1", t, 9).run()
        assertEquals("u1", analytics.a.userId); assertTrue(t.task.isSuccessful)
        val fcm = MultiTaskHelper(0); val intent = android.content.Intent("x"); val t2 = TaskCompletionSource<Any?>()
        TaskRunner(fcm, intent, t2, 18).run()
        // Kind 18 adds the intent to fcm.fourth and completes the task.
        assertSame(intent, (fcm.fourth as Collection<*>).single()); assertTrue(t2.task.isComplete)
        val t3 = TaskCompletionSource<Any?>()
        // With MultiTaskHelper(4) the run throws, but the task is still completed.
        assertThrows(RuntimeException::class.java) { TaskRunner(MultiTaskHelper(4), intent, t3, 18).run() }
        assertTrue(t3.task.isComplete)
    }

    @Test fun idTokenOrMissingUser() {
        FirebaseAuth.getInstance(CoreApp.initializeApp("t10")).currentUser = FirebaseAuth.User("t10", "tok")
        CoreApp.initializeApp("none")
        val got = ArrayList<Any?>()
        val r = object : AuthResult {
            override fun success(value: Any?) { got.add(value) }
            override fun error(error: AuthErrors.AuthError) { got.add(error.code) }
        }
        val pool = Executors.newSingleThreadExecutor()
        // Off the main thread, kind 10 returns the user's token as a map; an app without a current
        // user gets NO_CURRENT_USER.
        pool.submit(TaskRunner(AuthAppRequest("t10"), r, false, 10)).get()
        pool.submit(TaskRunner(AuthAppRequest("none"), r, true, 10)).get()
        TaskRunner(AuthAppRequest("t10"), r, false, 10).run() // Tasks.await on the main thread fails
        assertEquals(listOf(mapOf("token" to "tok"), "NO_CURRENT_USER", "unknown"), got)
    }

    @Test fun eventPersistedOnlyForRegisteredBackend() {
        val store = EventStore(); val s = TransportScheduler(store); val decorated = EventRecord(byteArrayOf(2))
        s.backends["cct"] = BackendClient { decorated }
        s.backends["bad"] = BackendClient { throw IllegalStateException("no decorate") }
        val told = ArrayList<String?>()
        // This overload takes no kind code. The callback receives null on success, the message for
        // an unregistered backend, and the decorate exception's message unchanged.
        for (name in listOf("cct", "gone", "bad")) TaskRunner(s, TransportContextInfo(name), { told.add(it?.message) }, EventRecord(byteArrayOf(1))).run()
        // Only the registered backend's decorated event is stored, paired with its context.
        assertEquals(listOf("cct" to decorated), store.events.map { it.first.backendName to it.second })
        assertEquals(listOf(null, "Transport backend 'gone' is not registered", "no decorate"), told)
    }

    @Test fun queueTrackerUpdated() {
        val p0 = PeriodId("u0"); val p1 = PeriodId("u1"); val tl = PlayerEngine.Timeline(listOf("u0", "u1"))
        val c = EventCollector(object : PlayerEngine {
            override fun currentTimeline() = tl
            override fun currentPeriodIndex() = 0
        })
        val t = c.queueTracker
        // Kind 14 queues both periods, plays the first, reads p1, takes p0 as current from the
        // engine's index 0, and records a timeline for each period.
        TaskRunner(pv1(c), ListBuilder().b(p0).b(p1), p1, 14).run()
        assertEquals(listOf(p0, p1), t.queue); assertSame(p0, t.playingPeriod); assertSame(p1, t.readingPeriod)
        assertSame(p0, t.currentPeriod); assertEquals(setOf(p0, p1), t.periodTimelines.keys)
        // An empty list with a null reading period leaves the reading and current periods
        // unchanged.
        TaskRunner(pv1(c), ListBuilder(), null, 14).run()
        assertSame(p1, t.readingPeriod); assertSame(p0, t.currentPeriod)
    }

    @Test fun workStartsOncePerGeneration() {
        val db = androidx.work.impl.WorkDatabase()
        db.workSpecs["w"] = WorkSpecRecord("w", 1, listOf("t"), Callable { true })
        // Work is posted through the main handler, while the dispatcher runs tasks inline, so
        // results arrive only after idle().
        val p = WorkProcessor(ctx, p6.b_2(), WorkProcessor.TaskExecutor(ExecutorAdapter(main), TaskDispatcher { it.run() }), db)
        val done = ArrayList<String>()
        p.listeners.add(ExecutionListener { id, r -> done.add("${id.a}${id.generation} $r") })
        fun start(id: String, g: Int) = TaskRunner(WorkLauncher(p), StartToken(x6.j_2(id, g)), null, 16).run()
        // Starting generation 1 twice adds one id and generation 2 adds a second, so w holds two
        // ids.
        start("w", 1); start("w", 1); start("w", 2)
        assertEquals(2, p.workIds["w"]!!.size)
        idle()
        // Each id reports once, and running is empty after both finish.
        assertEquals(listOf("w1 true", "w2 false"), done); assertTrue(p.running.isEmpty())
        // Generation 2 starts again once its earlier run has finished, and x, which has no spec,
        // reports false.
        start("w", 2); start("x", 0); idle()
        assertEquals(listOf("w2 false", "x0 false"), done.drop(2)); assertTrue(p.running.isEmpty())
    }

    @Test fun emojiConfigMissingFailsAndShutsPool() {
        val pool = ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
        var failed: Throwable? = null
        val cb = object : CallbackSupport() {
            override fun onLoaded(metadata: Any?) {}
            override fun onFailed(t: Throwable?) { failed = t }
        }
        // Kind 17 reports the missing font provider through onFailed and shuts the pool down.
        TaskRunner(EmojiInitTask(ctx), cb, pool, 17).run()
        assertEquals("EmojiCompat font provider not available on this device.", failed!!.message); assertTrue(pool.isShutdown)
    }

    @Test fun audioTrackReleasedListenerOnlyOnLiveLooper() {
        var released = 0
        var dead: Looper? = null
        // The thread prepares a looper and ends without looping, which leaves a looper whose
        // thread is gone.
        Thread { Looper.prepare(); dead = Looper.myLooper() }.apply { start(); join() }
        for (looper in listOf(Looper.getMainLooper(), dead!!)) {
            val ex = Executors.newSingleThreadExecutor()
            // Sets up one pending release on the executor that kind 19 then consumes.
            synchronized(AudioReleaser.releaseLock) { AudioReleaser.pendingReleaseCount++; AudioReleaser.releaseExecutor = ex }
            val track = AudioTrack.Builder().setBufferSizeInBytes(1024).build()
            ex.execute(TaskRunner(track, Handler(looper), fh0 { released++ }, 19))
            // Once the count reaches zero, the executor is shut down and releaseExecutor is
            // cleared.
            assertTrue(ex.awaitTermination(5, TimeUnit.SECONDS)); assertNull(AudioReleaser.releaseExecutor)
        }
        idle()
        // Only the live main looper runs the listener, so released is 1 and the dead looper's
        // queue holds nothing.
        assertEquals(1, released); assertTrue(dead!!.queue.isIdle)
    }

    @Test fun loginCompletesOrReportsError() {
        val ok = Bundle().apply { putString("access_token", "a") }
        val bad = Bundle().apply { putString("error_code", "190"); putString("error_type", "OAuth"); putString("error_message", "expired") }
        val req = LoginRequest(); val got = ArrayList<Any?>()
        val native = NativeLoginHandler { _, b, e -> got.add(listOf(b, e?.message)) }
        // Kind 20 passes a token bundle as is, with no error, and turns error fields into an
        // exception carrying the message.
        TaskRunner(native, req, ok, 20).run(); TaskRunner(native, req, bad, 20).run()
        val web = WebLoginHandler({ _, b -> got.add(b) }, { _, t, m, c -> got.add(listOf(t, m, c)) })
        // Kind 21 sends a token bundle to success and sends error fields as type, message and
        // code. An empty bundle gets the no-token message with a null type and code.
        for (b in listOf(ok, bad, Bundle())) TaskRunner(web, req, b, 21).run()
        assertEquals(listOf(listOf(ok, null), listOf(null, "expired"), ok, listOf("OAuth", "expired", "190"),
            listOf(null, "No access token came back.", null)), got)
    }

    @Test fun webViewClientCallbacksReachTheirChannels() {
        val reg = InstanceRegistry(); val sent = ArrayList<Any?>()
        val client = WebClientBridge(WebClientBridge.Api(pigeon(sent, reg))); val view = WebView(ctx)
        val cert = object : ClientCertRequest() {
            override fun getKeyTypes() = null
            override fun getPrincipals() = null
            override fun getHost() = "h"
            override fun getPort() = 443
            override fun proceed(k: java.security.PrivateKey?, c: Array<java.security.cert.X509Certificate>?) {}
            override fun ignore() {}
            override fun cancel() {}
        }
        // Every call on the proxy returns whether its first argument is the proxy itself, so
        // equals works by identity.
        val req = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { p, _, a -> p === a?.get(0) }
        // The client is not yet registered, so kind 23 sends nothing.
        main.post(TaskRunner(client, view, cert, 23)); idle()
        assertTrue(sent.isEmpty())
        reg.addInstance(client)
        // Kind 23 sends the certificate request and kind 24 sends requestLoading, each with the
        // client and the view, in posting order.
        main.post(TaskRunner(client, view, cert, 23)); main.post(TaskRunner(client, view, req, 24)); idle()
        val c = "dev.flutter.pigeon.webview_flutter_android.WebViewClient."
        assertEquals(listOf(listOf(client, view, cert), c + "onReceivedClientCertRequest", listOf(client, view, req), c + "requestLoading"), sent)
    }

    @Test fun exportErrorNotifiesOrRestartsOn7003() {
        val t = z4.l1_2(ctx, z4.TransformationRequest(-1, null, null), null, null, null, null, z4.l1_2.ListenerSet(), 0L,
            null, null, z4.MuxerFactory(), Looper.getMainLooper(), false, null, null)
        val errors = ArrayList<Exception>()
        t.p.a(object : z4.l1_2.Listener {
            override fun onCompleted() {}
            override fun onError(error: Exception) { errors.add(error) }
        })
        val task = TransformerInternal(TransformerInternal.ComponentListener(t), TransformerInternal.EncoderFactory("aac", null))
        // The video encoder name is set on t.q, and a session on the main handler is needed by
        // kind 26.
        t.q.e = "avc"; t.s = z4.l1_2.Session(main, Runnable {})
        val fail = ExportException("x", null, 7003)
        // Code 7003 with the state not equal to 2 notifies the listeners and clears
        // transformerInternal.
        TaskRunner(task, ListBuilder().b("in0"), fail, 26).run()
        assertEquals(listOf(fail), errors); assertNull(t.transformerInternal)
        val r = t.q.j()
        // The result records the processed inputs, the factory's audio encoder, the video encoder
        // from t.q, and the same exception.
        assertEquals(listOf("in0"), r.processedInputs); assertEquals("aac", r.audioEncoderName)
        assertEquals("avc", r.videoEncoderName); assertSame(fail, r.exportException)
        t.transformerState = 2; t.u = z4.Composition(emptyList(), null, z4.f0_2.c, 0); t.w = "out.mp4"
        // With state 2, a composition and an output path, the same code restarts instead of
        // notifying.
        TaskRunner(task, ListBuilder().b("in1"), ExportException("y", null, 7003), 26).run()
        assertEquals(1, errors.size); assertNotNull(t.transformerInternal); assertEquals(0, t.transformerState)
        // The restart adds no new error, sets up transformerInternal again, resets the state to 0,
        // sets t.q.m to 6 and empties the processed inputs.
        assertEquals(6, t.q.m); assertEquals(emptyList<Any?>(), t.q.j().processedInputs)
    }
}
