/*
 * Robolectric tests that build FeedAdapter around many kinds of target, often with a second int
 * argument, and check what each callback does with that target. The targets include native ad
 * hosts, an ad view, credential requests, a crypto factory, a referrer client, measurement
 * objects, a menu host and a Handler. Outcomes are read back from shared recorders: the loaded
 * list for ad loads, SharedPreferences for the referrer, log entry lists for measurement, and call
 * lists for the menu. The target decides which behaviour a call exercises, so each test sets up
 * only what that path touches.
 */
package app.adapter

import adload.LoadCallback
import adrequest.RequestConfig
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.*
import android.view.View
import android.view.Window
import android.widget.ImageView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.internal.ads.cu
import com.google.android.gms.internal.ads.ma0
import com.google.android.gms.tasks.TaskCompletionSource
import com.jallevio.app.R
import connection.HelperConnection
import credentialerrors.CredentialError
import errors.PluginError
import futures.FutureCompleter
import identity.*
import measurement.*
import menu.OptionsMenu
import nativeads.NativeAdHost
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadow.api.Shadow
import referrer.ReferrerClient
import results.*
import resultutil.Results
import safety.CrashShield
import sdk.SdkContext
import signals.SignalProvider
import java.lang.reflect.Proxy
import java.security.*
import java.util.concurrent.CompletableFuture
import java.util.concurrent.FutureTask

@RunWith(RobolectricTestRunner::class)
class FeedAdapterTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * Each ad-loaded callback from host() appends an id and info pair here, so every reported load
     * adds exactly two entries.
     */
    private val loaded = ArrayList<Any?>()

    /**
     * Builds a host with id 7 whose load callback records into loaded. Here kind picks the factory
     * layout, dark selects the isDarkMode option, and a non-null style replaces the factory
     * layouts.
     */
    private fun host(kind: Int, dark: Boolean, style: NativeAdHost.TemplateStyle? = null) =
        NativeAdHost(7, { id, info -> loaded.addAll(listOf(id, info)) }, ctx, NativeAdHost.AdFactory(kind, ctx), mapOf("isDarkMode" to dark), style)

    @Test
    fun bindsNativeAdToTheFourLayouts() {
        // Covers both layout kinds, 0 and 3, each in light and in dark mode, with a fresh host per
        // pass.
        for ((kind, dark) in listOf(0 to false, 0 to true, 3 to false, 3 to true)) {
            val h = host(kind, dark)
            val ad = cu("Head", "Buy", "Go", ma0(ColorDrawable(5)), "info")
            FeedAdapter(h).onNativeAdLoaded(ad)
            val v = h.adView!!
            // The background colour depends only on dark mode and is the same for both layout
            // kinds.
            assertEquals(if (dark) 0xFF121212.toInt() else -1, (v.background as ColorDrawable).color)
            // Kind 0 binds the home tile views and kind 3 binds the list tile views.
            assertEquals(if (kind == 0) R.id.tv_home_tile_native_ad_headline else R.id.tv_list_tile_native_ad_headline, v.headline!!.id)
            val small = if (kind == 0) R.id.tv_home_tile_native_ad_attribution_small else R.id.tv_list_tile_native_ad_attribution_small
            // When the ad has an icon, the small attribution label is the visible one (compare the
            // icon-less case below).
            assertEquals(View.VISIBLE, v.findViewById<View>(small).visibility)
            assertEquals(5, (v.icon!!.drawable as ColorDrawable).color)
            assertEquals(listOf("Head", "Buy", "Go"), listOf(v.headline!!.text, v.body!!.text, v.callToAction!!.text).map { it.toString() })
            assertEquals(View.VISIBLE, v.body!!.visibility)
            assertSame(ad, v.ad)
            // The loaded ad gets a paid-event listener of kind 10 that holds the host as source
            // and the host's adEvents as the event target.
            val paid = ad.a.paidEventListener!!.listener
            assertEquals(listOf(10, h, h.adEvents), listOf(paid.kind, paid.source, paid.events))
        }
        // Four loads, each adding id 7 and the info string, give eight entries in order.
        assertEquals(List(4) { listOf(7, "info") }.flatten(), loaded)
    }

    @Test
    fun adWithoutIconOrTextsAndAdWhoseHostIsGone() {
        val h = host(0, false)
        // This ad has a null headline and call-to-action, an empty body and no icon.
        FeedAdapter(h).onNativeAdLoaded(cu(null, "", null, null))
        val v = h.adView!!
        // Without an icon, the small attribution label is hidden and the large one is shown
        // instead.
        assertEquals(View.INVISIBLE, v.findViewById<View>(R.id.tv_home_tile_native_ad_attribution_small).visibility)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.tv_home_tile_native_ad_attribution_large).visibility)
        // Null texts leave the headline and call-to-action views unbound, while the empty body
        // keeps its view but makes it INVISIBLE.
        assertEquals(listOf(null, null, View.INVISIBLE), listOf(v.headline, v.callToAction, v.body!!.visibility))
        // The load is still reported once, adding its two entries.
        assertEquals(2, loaded.size)

        val gone = host(0, false)
        val adapter = FeedAdapter(gone)
        (adapter.target as java.lang.ref.WeakReference<*>).clear()
        val ad = cu("H", "B", "C", null)
        adapter.onNativeAdLoaded(ad)
        // With no host, nothing is bound, no paid listener is set and nothing is reported, so
        // loaded keeps only the two entries from the first load.
        assertEquals(listOf(null, null, 2), listOf(gone.adView, ad.a.paidEventListener, loaded.size))
    }

    @Test
    fun templateStyleWinsOverTheFactoryLayouts() {
        val cta = NativeAdHost.TextStyle(ColorDrawable(2), null, NativeAdHost.FontStyle.BOLD, 14f)
        val style = NativeAdHost.TemplateStyle(NativeAdHost.TemplateType(R.layout.gnt_small_template_view), ColorDrawable(1), cta, null, null, null)
        // The style's TextStyle sets background colour 1 and a call-to-action with drawable colour
        // 2, BOLD and 14f, leaving the other slots null.
        val h = host(0, false, style)
        val ad = cu("H", "B", "C", null, "info")
        FeedAdapter(h).onNativeAdLoaded(ad)
        // With a template style, the styles and the ad go to the template view, and the factory
        // adView is never created.
        val s = h.templateView!!.appliedStyles!!
        assertEquals(listOf(1, 2, 14f), listOf(s.mainBackground!!.color, s.callToActionTextColor, s.callToActionTextSize))
        // FontStyle.BOLD is applied as Typeface.DEFAULT_BOLD.
        assertSame(Typeface.DEFAULT_BOLD, s.callToActionTypeface)
        // Style parts given as null stay null when applied instead of falling back to other
        // values.
        assertEquals(listOf(null, null, ad, null), listOf(s.callToActionBackground, s.primaryTextColor, h.templateView!!.ad, h.adView))
        assertNotNull(ad.a.paidEventListener)
        // The template path still sets a paid listener and reports the load once.
        assertEquals(listOf(7, "info"), loaded)
    }

    @Test
    fun setImageScaleTypeRequestNativeAdAndSignals() {
        val view = NativeAdView(ctx)
        // A null scale type is written through to the view as null rather than being skipped.
        FeedAdapter(view, 0).setImageScaleType(null)
        assertNull(view.imageScaleType)
        FeedAdapter(view, 0).setImageScaleType(ImageView.ScaleType.CENTER)
        assertEquals(ImageView.ScaleType.CENTER, view.imageScaleType)

        // Completes with the request name and the name of the thread the callback ran on, which
        // shows where the load happened.
        fun load(): List<Any?> {
            val got = CompletableFuture<List<Any?>>()
            FeedAdapter.requestNativeAd(ctx, RequestConfig("req"), LoadCallback { got.complete(listOf(it.request, Thread.currentThread().name)) })
            return got.get()
        }
        val flags = ctx.getSharedPreferences("google_ads_flags", 0)
        // With only the gate flag set, the callback runs on the calling thread.
        flags.edit().putBoolean("gads:query_info_bg_gate", true).commit()
        assertEquals(listOf("req", Thread.currentThread().name), load())
        flags.edit().putBoolean("gads:query_info_bg_thread", true).commit()
        // Also setting the background-thread flag moves the callback onto the thread named
        // ads-background.
        assertEquals(listOf("req", "ads-background"), load())

        // This future completes with a Bundle of signals whose format entry is BANNER.
        val signals = FeedAdapter(SignalProvider(ctx), 0).zza_3().get() as Bundle
        assertEquals("BANNER", signals.getString("format"))
    }

    @Test
    fun credentialCallWritesInServiceOrderAndResultsAreRelayed() {
        val seen = ArrayList<Any?>()
        val remote = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
                val callback = data.readStrongBinder()
                seen.addAll(listOf(code, data.readInt(), data.readBundle()!!.getString("k"), data.readString()))
                // Six ints follow the bundle and the origin, and their expected values are fixed
                // in the assertion below.
                seen.addAll(List(6) { data.readInt() })
                val answer = Parcel.obtain()
                answer.writeValue("credential")
                // Answering on the callback binder with code 1 and the parcelled value is what
                // completes the task with "credential".
                callback.transact(1, answer, null, 0)
                reply!!.writeNoException()
                return true
            }
        }
        val source = TaskCompletionSource<Any?>()
        val request = GetCredentialRequest(Bundle().apply { putString("k", "v") }, "origin")
        FeedAdapter(request, 0).accept(IdentityCredentialClient(IdentityCredentialServiceProxy(remote)), source)
        // The service reads positionally, so any change in the order the client writes would shift
        // every value in this list: code 1, the int before the bundle, the bundle's k, the origin,
        // then the six ints.
        assertEquals(listOf(1, 1, "v", "origin", 1, -1, -1, 0, 1, 0), seen)
        assertEquals("credential", source.task.result)

        val c = FutureCompleter<Any>()
        // invokeWith returns the function's own result as the label, while the function completes
        // the completer with "done".
        assertEquals("label", FeedAdapter(callbacks.ResolverFunction { it.set("done"); "label" }, 0).invokeWith(c))
        assertEquals("done", c.future.get())

        val results = ArrayList<ResultWrapper>()
        // onResult ignores its argument and relays EmptyResult, while onFailure relays the error
        // wrapped as a PluginError with code Clear Failed and the original message.
        FeedAdapter(channel.ResultHandler { results += it }, 0).run {
            onResult("ignored")
            onFailure(CredentialError("nope"))
        }
        assertSame(EmptyResult.INSTANCE, results[0].value)
        val e = (results[1].value as Results.Failure).exception as PluginError
        assertEquals(listOf("Clear Failed", "nope"), listOf(e.code, e.message))
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    fun providersAreTriedInFixedOrder() {
        val tried = ArrayList<String>()
        // The factory records each provider it is asked for, throws for AndroidOpenSSL and
        // otherwise returns algorithm@provider.
        val adapter = FeedAdapter(crypto.ProviderInstanceFactory { name, p ->
            tried += p.name
            if (p.name == "AndroidOpenSSL") throw IllegalStateException("bad") else "$name@${p.name}"
        }, 0)
        fun fails() = assertThrows(GeneralSecurityException::class.java) { adapter.getInstanceFromProvider("AES") }.cause
        // With neither provider registered, the lookup throws GeneralSecurityException with no
        // cause.
        assertNull(fails())
        try {
            for (n in listOf("Conscrypt", "AndroidOpenSSL")) Security.addProvider(object : Provider(n, "1", "") {})
            assertEquals("AES@Conscrypt", adapter.getInstanceFromProvider("AES"))
            // AndroidOpenSSL is tried first; its failure falls through to Conscrypt, whose result
            // is returned.
            assertEquals(listOf("AndroidOpenSSL", "Conscrypt"), tried)
            Security.removeProvider("Conscrypt")
            // With only AndroidOpenSSL left, its exception becomes the cause of the
            // GeneralSecurityException.
            assertEquals("bad", fails()!!.message)
        } finally {
            Security.removeProvider("Conscrypt")
            Security.removeProvider("AndroidOpenSSL")
        }
    }

    @Test
    fun installReferrerIsStoredOnlyForFacebookMarkers() {
        SdkContext.sdkInitialize(ctx)
        val prefs = ctx.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
        // Each run clears the preferences first. It returns the stored referrer, the
        // is_referrer_updated flag, and whether the client still answers fetchDetails, where false
        // means it was closed.
        fun run(code: Int, referrer: String, closed: Boolean = false, shielded: Boolean = false): List<Any?> {
            prefs.edit().clear().commit()
            val client = ReferrerClient(Bundle().apply { putString("install_referrer", referrer) })
            if (closed) client.close()
            val adapter = FeedAdapter(client, object : listeners.InstallListener {})
            // Passing the adapter to CrashShield.handleThrowable makes the later
            // handleInstallReferrer do nothing, leaving the client open and the preferences empty.
            if (shielded) CrashShield.handleThrowable(adapter, Exception())
            adapter.handleInstallReferrer(code)
            val open = try { client.fetchDetails(); true } catch (e: Exception) { false }
            return listOf(prefs.getString("install_referrer", null), prefs.getBoolean("is_referrer_updated", false), open)
        }
        // Code 0 with a referrer containing the marker stores the referrer, sets the flag and
        // closes the client.
        assertEquals(listOf("utm_source=facebook_ads", true, false), run(0, "utm_source=facebook_ads"))
        assertEquals(listOf("fb1", true, false), run(0, "fb1"))
        // Code 0 without the marker stores nothing but still sets the flag.
        assertEquals(listOf(null, true, false), run(0, "utm_source=google"))
        // Code 2 sets the flag and stores nothing, even for a marked referrer.
        assertEquals(listOf(null, true, false), run(2, "fb"))
        // Code 1 neither stores nor flags, but the client is still closed.
        assertEquals(listOf(null, false, false), run(1, "fb"))
        // A client closed beforehand yields no details, so code 0 leaves both preferences unset.
        assertEquals(listOf(null, false, false), run(0, "fb", closed = true))
        assertEquals(listOf(null, false, true), run(0, "fb", shielded = true))
    }

    @Test
    fun logEventsReachTheClientOrTheWorker() {
        val client = MeasurementClient()
        val bundle = Bundle()
        // An empty app id sends the bundle to the client as origin auto with name _err, and the
        // given event name is ignored.
        FeedAdapter(client, 5).handleLogEvent("", bundle, "ignored")
        assertEquals(listOf(listOf("auto", "_err", bundle)), client.events)
        // A non-empty app id with a client target throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { FeedAdapter(client, 5).handleLogEvent("app", bundle, "e") }

        val svc = MeasurementService()
        val worker = FeedAdapter(MeasurementWorker(svc, svc.scheduler), 0)
        // A null app id is logged as an error right away, together with the event name.
        worker.handleLogEvent(null, bundle, "e1")
        assertEquals(listOf(listOf("AppId not known when logging event", "e1")), svc.log.error.entries)
        worker.handleLogEvent("app", bundle, "e2")
        // Posting an empty task and waiting for it drains the scheduler, so the event posted
        // before it has been logged by now.
        FutureTask {}.also { svc.scheduler.post(it) }.get()
        assertEquals(listOf(listOf("Logging event", "e2", bundle)), svc.log.info.entries)
    }

    @Test
    fun logEventPicksWriterAndArgs() {
        val svc = MeasurementService()
        val log = svc.log
        // Builds a fresh adapter per call with priority p, the tag t, the args 0 to n-1, and the
        // two writer-selecting flags.
        fun log(p: Int, n: Int, phone: Boolean = false, flag: Boolean = false) =
            FeedAdapter(LogDispatcher(svc), 0).logEvent(p, "t", List(n) { it }, phone, flag)
        // Priorities 1 to 5 go to verbose, error, debug, info and warn. For 2 and 5 the first flag
        // picks the service writer, the second flag the plain writer, and neither flag the default
        // writer. log(4, 4) records only t, so no args reach info.
        log(1, 0); log(2, 1, true); log(2, 2); log(2, 3, false, true); log(4, 4)
        log(5, 1, true); log(5, 2); log(5, 3, false, true); log(3, 1)
        val t = listOf("t")
        assertEquals(listOf(t, t + 0, t + listOf(0, 1), t + listOf(0, 1, 2), t, t + 0, t + listOf(0, 1), t + listOf(0, 1, 2), t + 0),
            listOf(log.verbose, log.errorService, log.errorDefault, log.error, log.info, log.warnService, log.warnDefault, log.warn, log.debug)
                .map { it.entries.single() })
    }

    @Test
    fun urlIsRecordedOnTheWorkerAndRefreshesAfterTheInterval() {
        val svc = MeasurementService()
        val a = FeedAdapter(svc, 0)
        // Runs recordUrl on the scheduler's thread and waits for it; calling it from the test
        // thread throws, as the last assertion shows.
        fun onWorker(s: String, b: Bundle) = FutureTask { a.recordUrl(s, b) }.also { svc.scheduler.post(it) }.get()
        assertFalse(a.hasRecordedTime() || a.shouldRefresh())
        onWorker("p", Bundle())
        // An empty bundle records nothing, so there is still no recorded time.
        assertFalse(a.hasRecordedTime())
        onWorker("p", Bundle().apply { putString("a", "1") })
        // The bundle becomes the query string: path p with a=1 gives p?a=1.
        assertEquals("p?a=1", svc.prefs.lastUrl.get())
        assertTrue(a.hasRecordedTime())
        assertFalse(a.shouldRefresh())
        // Moving the recorded time 3,600,100 ms into the past, just over an hour, makes a refresh
        // due.
        svc.prefs.lastUrlTime.set(System.currentTimeMillis() - 3_600_100)
        assertTrue(a.shouldRefresh())
        // While the service is restricted, recordUrl keeps the earlier URL.
        svc.restricted = true
        onWorker("q", Bundle().apply { putString("a", "2") })
        assertEquals("p?a=1", svc.prefs.lastUrl.get())
        assertThrows(IllegalStateException::class.java) { a.recordUrl("p", Bundle()) }
    }

    @Test
    fun consentCodeFileHandleMenuAndHandler() {
        // Only the single character 1 maps to GRANTED; null, empty and two-character input all
        // give UNINITIALIZED.
        assertEquals(listOf(ConsentStatus.GRANTED, ConsentStatus.UNINITIALIZED, ConsentStatus.UNINITIALIZED, ConsentStatus.UNINITIALIZED),
            listOf("1", null, "", "11").map { FeedAdapter.forSingleChar(it).target })

        // A shadow database lets the helper return a known instance without opening any file.
        val db = Shadow.newInstanceOf(SQLiteDatabase::class.java)
        val helper = object : SQLiteOpenHelper(ctx, "feed.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {}
            override fun onUpgrade(db: SQLiteDatabase, o: Int, n: Int) {}
            override fun getWritableDatabase() = db
        }
        // The handle is a HelperConnection over exactly the helper's writable database.
        assertSame(db, (FeedAdapter(sqlite.DatabaseOpenHelper(helper)).createFileHandle("x") as HelperConnection).db)

        val calls = ArrayList<Any?>()
        var prepared = true
        // The menu proxy answers every call with null. The window callback proxy records each
        // method name and first argument, and answers boolean methods with prepared.
        val menu = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OptionsMenu::class.java)) { _, _, _ -> null } as OptionsMenu
        val cb = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Window.Callback::class.java)) { _, m, args ->
            calls.addAll(listOf(m.name, args[0])); if (m.returnType == Boolean::class.java) prepared else null
        } as Window.Callback
        var showing = true
        val adapter = FeedAdapter(ActionBarHost(cb, ActionBarHost.Decor { showing }), 0)
        adapter.onMenuClosed(menu)
        showing = false
        adapter.onMenuClosed(menu)
        prepared = false
        adapter.onMenuClosed(menu)
        // While the decor is showing, closing the menu reports onPanelClosed for feature 108. When
        // it is hidden, panel 0 is prepared again, and only if that returns true is feature 108
        // reopened, so the third close adds no onMenuOpened.
        assertEquals(listOf("onPanelClosed", 108, "onPreparePanel", 0, "onMenuOpened", 108, "onPreparePanel", 0), calls)

        // Argument 20 alone makes the adapter's target a Handler on the main looper.
        val handler = FeedAdapter(20).target as Handler
        assertSame(Looper.getMainLooper(), handler.looper)
        val msg = handler.obtainMessage(1)
        handler.sendMessage(msg)
        // Messages sent through this Handler are marked asynchronous.
        assertTrue(msg.isAsynchronous)
    }
}
