/*
 * Bundles many unrelated callback roles into one class, whose integer type and untyped target
 * decide which role an instance plays. Each interface method casts target to the object it
 * expects, so calling a method on an instance built for another role fails at that cast.
 * Constructors set type and target together, and some create or wrap the target themselves: an
 * AtomicInteger, a main-looper Handler, or a WeakReference to a NativeAdHost. The longest path,
 * onNativeAdLoaded, builds and styles a native ad view, hands it back to its host and reports the
 * load. Other methods route measurement logging, install-referrer results, credential calls,
 * security provider lookup and URL recording into the object held in target.
 */
package app.adapter

import adload.LoadCallback
import adrequest.RequestConfig
import adsconfig.FlagRegistry
import adsconfig.PaidEventListenerWrapper
import adsutil.AdExecutors
import adsutil.AdLog
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import callbacks.ResolverFunction
import channel.ResultHandler
import clientbase.BaseClient
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.common.api.internal.o_2
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.internal.ads.an
import com.google.android.gms.internal.ads.cu
import com.google.android.gms.internal.ads.kt1
import com.google.android.gms.internal.ads.ma0
import com.google.android.gms.internal.ads.tu
import com.google.android.gms.internal.ads.u91
import com.google.android.gms.internal.ads.us
import com.google.android.gms.internal.ads.vl
import com.google.android.gms.internal.ads.zl_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.jallevio.app.R
import compat.AsyncHandlers
import connection.HelperConnection
import credentialerrors.CredentialError
import credentials.CredentialCallback
import crypto.ProviderEngine
import crypto.ProviderInstanceFactory
import driver.ConnectionFactory
import driver.DatabaseConnection
import dynamic.ObjectHolder
import errors.PluginError
import events.LogEventTask
import futures.FutureCompleter
import futures.FutureResolver
import identity.CredentialResultCallback
import identity.IdentityCredentialClient
import identity.IdentityCredentialService
import identity.IdentityCredentialServiceProxy
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.concurrent.atomic.AtomicInteger
import listeners.InstallListener
import measurement.ConsentCodes
import measurement.ConsentStatus
import measurement.LogDispatcher
import measurement.MeasurementClient
import measurement.MeasurementFlags
import measurement.MeasurementService
import measurement.MeasurementWorker
import menu.MenuCallback
import menu.OptionsMenu
import nativead.NativeAdLoadedListener
import nativeads.NativeAdHost
import pager.PositionListener
import parcelutil.ParcelHelper
import referrer.ReferrerClient
import results.EmptyResult
import results.ResultWrapper
import resultutil.Results
import safety.CrashShield
import sdk.SdkContext
import signals.SignalProvider
import sqlite.DatabaseOpenHelper
import styles.TemplateStyleSet
import tasks.AdTask
import text.StringMatching

/**
 * Implements all the listener interfaces at once. Only handleLogEvent branches on type; every
 * other method trusts target blindly, so callers must pair each method with an instance built for
 * that role.
 */
class FeedAdapter : MenuCallback,
    FutureResolver<Any>,
    NativeAdLoadedListener,
    ConnectionFactory,
    u91,
    ProviderEngine<Any>,
    PositionListener,
    CredentialCallback<Any, Any>,
    o_2<Any, Any> {

    // Selects which of the roles below this instance serves.
    @JvmField
    val type: Int
    /**
     * Role-specific payload, cast by each method to the class it needs. It is nullable and
     * mutable, so a method reached while target is null or holds another class fails on its cast.
     */
    @JvmField
    var target: Any? = null

    /**
     * General constructor that stores the pair unchanged, so the caller must choose a type that
     * matches the target's class.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Role 15, read by createFileHandle, which opens the helper's database.
     */
    constructor(openHelper: DatabaseOpenHelper) { this.type = 15; this.target = openHelper }
    /**
     * Role 9: only the client is stored and the listener argument is not kept.
     * handleInstallReferrer later casts target back to this client.
     */
    constructor(client: ReferrerClient, listener: InstallListener) { this.type = 9; this.target = client }

    /**
     * Builds its own target for types 8 and 20; any other type leaves target null until it is
     * assigned.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            8 -> this.target = AtomicInteger(0)
            20 -> {
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // From API level 28 the handler comes from AsyncHandlers.create. Below that, the
                // three-argument Handler constructor is tried, and its final argument true asks
                // for asynchronous messages.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = AsyncHandlers.create(mainLooper)
                } else {
                    // Older versions reach the three-argument constructor through reflection.
                    handler = try {
                        // Uses the primitive boolean type so the lookup matches the
                        // Handler(Looper, Callback, boolean) signature rather than a boxed Boolean
                        // one.
                        val parameterTypes = arrayOf(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                        Handler::class.java.getDeclaredConstructor(*parameterTypes)
                            .newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        // If the constructor cannot be found, reached or instantiated, a warning
                        // is logged and a plain main-looper Handler is used instead.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // A failure thrown inside the constructor itself bypasses the fallback.
                        // Runtime exceptions and errors are rethrown as they are, and any other
                        // cause is wrapped in RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                this.target = handler
            }
        }
    }

    /**
     * Role 14: the host is held weakly, so an ad that loads after the host has been collected is
     * ignored by onNativeAdLoaded.
     */
    constructor(host: NativeAdHost) { this.type = 14; this.target = WeakReference(host) }

    /**
     * Role 27 wraps the text field in a new EventHandler.
     */
    constructor(text: EditText) { this.type = 27; this.target = EventHandler(text) }
    /**
     * Role 26 makes the field accessible when the instance is built, so reflective access through
     * this instance does not hit Java access checks.
     */
    constructor(field: Field) { this.type = 26; this.target = field; field.isAccessible = true }

    /**
     * Leaves every menu selection unhandled by returning false.
     */
    override fun onMenuItemSelected(menu: OptionsMenu, item: MenuItem): Boolean {
        return false
    }

    /**
     * Sends a credential request over Binder. target must hold the GetCredentialRequest, the
     * client supplies the service, and the TaskCompletionSource is wrapped in a callback binder so
     * the remote side can complete the task. The parcel is written as interface token, callback
     * binder, request, then options, and that order must match what the remote interface reads.
     * Transaction code 1 selects the call.
     */
    override fun accept(clientObject: Any, sourceObject: Any) {
        val source = sourceObject as TaskCompletionSource<*>
        val request = target as GetCredentialRequest
        val client: BaseClient = clientObject as IdentityCredentialClient
        val callback = CredentialResultCallback(1, source)
        val service = client.getService() as IdentityCredentialService
        val options = com.google.android.gms.common.api.h_2(-1, -1, 0, true)
        val requestOptions = com.google.android.gms.common.api.g_2(options, false)
        requestOptions.c = false
        val proxy = service as IdentityCredentialServiceProxy
        val parcel = Parcel.obtain()
        // The interface token lets the receiving side check the parcel's descriptor before it
        // reads the rest.
        parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
        parcel.writeStrongBinder(callback)
        ParcelHelper.writeParcelable(parcel, request)
        ParcelHelper.writeParcelable(parcel, requestOptions)
        proxy.transact(parcel, 1)
    }

    /**
     * Completes a future by delegating to the ResolverFunction in target and returns whatever that
     * function returns.
     */
    override fun invokeWith(completer: FutureCompleter<Any>): Any? {
        return (target as ResolverFunction).invoke(completer)
    }

    /**
     * A template style on the host selects the TemplateView path. Without one, the view is
     * inflated from one of four layouts chosen by factory kind and dark mode. Both paths then
     * attach a paid-event listener and report the load.
     */
    override fun onNativeAdLoaded(nativeAd: cu) {
        val hostRef: Reference<*> = target as WeakReference<*>
        // Returns without any effect once the host has been collected.
        if (hostRef.get() != null) {
            val host = hostRef.get() as NativeAdHost
            val adEvents = host.adEvents
            val style = host.templateStyle
            // Each non-null style group copies only its non-null fields into the style set, so
            // unset properties keep TemplateStyleSet's own defaults.
            if (style != null) {
                // The layout comes from the style's template type and is inflated with no parent;
                // the result is stored in the host's templateView.
                val view = (host.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(style.templateType.layoutId, null) as TemplateView
                val tertiary = style.tertiaryStyle
                val secondary = style.secondaryStyle
                val primary = style.primaryStyle
                val callToAction = style.callToActionStyle
                val styles = TemplateStyleSet()
                val mainBackground = style.mainBackgroundColor
                if (mainBackground != null) {
                    styles.mainBackground = mainBackground
                }
                if (callToAction != null) {
                    val background = callToAction.backgroundColor
                    if (background != null) {
                        styles.callToActionBackground = background
                    }
                    val textColor = callToAction.textColor
                    if (textColor != null) {
                        // Text colors are unwrapped through .color, while background colors are
                        // assigned as stored.
                        styles.callToActionTextColor = textColor.color
                    }
                    val fontStyle = callToAction.fontStyle
                    if (fontStyle != null) {
                        // Font styles are turned into Typeface objects with toTypeface().
                        styles.callToActionTypeface = fontStyle.toTypeface()
                    }
                    if (callToAction.fontSize != null) {
                        styles.callToActionTextSize = callToAction.fontSize
                    }
                }
                if (primary != null) {
                    val background = primary.backgroundColor
                    if (background != null) {
                        styles.primaryBackground = background
                    }
                    val textColor = primary.textColor
                    if (textColor != null) {
                        styles.primaryTextColor = textColor.color
                    }
                    val fontStyle = primary.fontStyle
                    if (fontStyle != null) {
                        styles.primaryTypeface = fontStyle.toTypeface()
                    }
                    if (primary.fontSize != null) {
                        styles.primaryTextSize = primary.fontSize
                    }
                }
                if (secondary != null) {
                    val background = secondary.backgroundColor
                    if (background != null) {
                        styles.secondaryBackground = background
                    }
                    val textColor = secondary.textColor
                    if (textColor != null) {
                        styles.secondaryTextColor = textColor.color
                    }
                    val fontStyle = secondary.fontStyle
                    if (fontStyle != null) {
                        styles.secondaryTypeface = fontStyle.toTypeface()
                    }
                    if (secondary.fontSize != null) {
                        styles.secondaryTextSize = secondary.fontSize
                    }
                }
                if (tertiary != null) {
                    val background = tertiary.backgroundColor
                    if (background != null) {
                        styles.tertiaryBackground = background
                    }
                    val textColor = tertiary.textColor
                    if (textColor != null) {
                        styles.tertiaryTextColor = textColor.color
                    }
                    val fontStyle = tertiary.fontStyle
                    if (fontStyle != null) {
                        styles.tertiaryTypeface = fontStyle.toTypeface()
                    }
                    if (tertiary.fontSize != null) {
                        styles.tertiaryTextSize = tertiary.fontSize
                    }
                }
                // The styles are applied, and the view is stored on the host, before setNativeAd
                // binds the ad.
                view.setStyles(styles)
                host.templateView = view
                view.setNativeAd(nativeAd)
            } else {
                val factory = host.adFactory
                val options = host.options
                val view: NativeAdView
                // prefix only chooses between the home and list-tile view ids below: kind 0 gives
                // home, and any other kind gives list tile.
                val prefix = if (factory.kind == 0) "home" else "list_tile"
                val darkMode: Any? = options?.get("isDarkMode")
                // options must hold a Boolean under isDarkMode. A null options map or a missing
                // key fails this cast.
                val isDark = darkMode as Boolean
                // For example, kind 0 with isDark true picks home_native_ad_dark, and kind 1 with
                // isDark false picks list_tile_native_ad.
                val layoutId = if (factory.kind == 0) {
                    if (isDark) {
                        R.layout.home_native_ad_dark
                    } else {
                        R.layout.home_native_ad
                    }
                } else if (isDark) {
                    R.layout.list_tile_native_ad_dark
                } else {
                    R.layout.list_tile_native_ad
                }

                // Inflates with the factory's context rather than the host's, and with no parent
                // view.
                val inflater = LayoutInflater.from(factory.context)
                view = inflater.inflate(layoutId, null) as NativeAdView

                val smallAttribution = view.findViewById<TextView>(
                    if (prefix == "home") {
                        R.id.tv_home_tile_native_ad_attribution_small
                    } else {
                        R.id.tv_list_tile_native_ad_attribution_small
                    })

                val largeAttribution = view.findViewById<TextView>(
                    if (prefix == "home") {
                        R.id.tv_home_tile_native_ad_attribution_large
                    } else {
                        R.id.tv_list_tile_native_ad_attribution_large
                    })

                val iconView = view.findViewById<ImageView>(
                    if (prefix == "home") {
                        R.id.iv_home_tile_native_ad_icon
                    } else {
                        R.id.iv_list_tile_native_ad_icon
                    })

                // Whether nativeAd.c is null decides which attribution label shows. When it is
                // present, its c field is cast to Drawable and set as the icon image.
                val icon: ma0? = nativeAd.c
                // The body stays invisible unless the body text is non-empty. For example, ""
                // leaves it invisible and "Buy" makes it visible.
                var bodyVisibility = View.INVISIBLE
                // With an icon, the small attribution shows and the large one is hidden. Without
                // an icon it is the reverse. INVISIBLE keeps the hidden view's space.
                if (icon != null) {
                    smallAttribution.visibility = View.VISIBLE
                    largeAttribution.visibility = View.INVISIBLE
                    iconView.setImageDrawable(icon.c as Drawable)
                } else {
                    smallAttribution.visibility = View.INVISIBLE
                    largeAttribution.visibility = View.VISIBLE
                }
                // The icon view is registered even when no image was set on it.
                view.setIconView(iconView)

                val headlineView = view.findViewById<TextView>(
                    if (prefix == "home") {
                        R.id.tv_home_tile_native_ad_headline
                    } else {
                        R.id.tv_list_tile_native_ad_headline
                    })

                // The headline text is set and the view registered only when e() is non-null;
                // otherwise the view keeps its layout text and stays unregistered.
                if (nativeAd.e() != null) {
                    headlineView.text = nativeAd.e()

                    view.setHeadlineView(headlineView)
                }

                val bodyView = view.findViewById<TextView>(
                    if (prefix == "home") {
                        R.id.tv_home_tile_native_ad_body
                    } else {
                        R.id.tv_list_tile_native_ad_body
                    })
                // The body view is registered in every case, but its text and visibility change
                // only when c() is non-null. A null c() leaves the visibility the layout gave it.
                if (nativeAd.c() != null) {

                    bodyView.text = nativeAd.c()

                    if (bodyView.text != null) {
                        if (nativeAd.c() != null) {
                            val body: String? = nativeAd.c()
                            if (body != null && body.length > 0) {
                                bodyVisibility = View.VISIBLE
                            }
                        }

                        bodyView.visibility = bodyVisibility
                    }
                }
                view.setBodyView(bodyView)

                val callToActionView = view.findViewById<TextView>(
                    if (prefix == "home") {
                        R.id.tv_home_tile_native_ad_call_to_action
                    } else {
                        R.id.tv_list_tile_native_ad_call_to_action
                    })
                // The call-to-action text is set and the view registered only for a non-null d().
                if (nativeAd.d() != null) {
                    callToActionView.text = nativeAd.d()
                    view.setCallToActionView(callToActionView)
                }

                // Binding comes after all asset views are registered, and the finished view is
                // then stored in the host's adView.
                view.setNativeAd(nativeAd)
                host.adView = view
            }
            // Both paths reach here. The paid-event listener is built from the host's event sink,
            // and a RemoteException while attaching it is logged and does not stop the load
            // report.
            val paidListener = EventHandler(10, adEvents, host, false)

            try {
                nativeAd.a.M2(PaidEventListenerWrapper(paidListener))
            } catch (e: RemoteException) {
                AdLog.error("Failed to setOnPaidEventListener", e)
            }

            // Reports the load under the host's id, together with the value returned by g().
            adEvents.onAdLoaded(
                host.id,
                nativeAd.g()
            )
        }
    }

    /**
     * Any failure is passed to the result handler as a PluginError titled Clear Failed, carrying
     * the error's message.
     */
    override fun onFailure(error: Any) {
        val exception = error as CredentialError
        val handler = target as ResultHandler
        val failure = Results.failureOf(PluginError("Clear Failed", exception.message))
        handler.invoke(ResultWrapper(failure))
    }

    /**
     * The pager callbacks here take no action.
     */
    override fun onStateChanged(state: Int) {}

    override fun onPositionSelected(position: Int) {}

    override fun onPositionScrolled(position: Int, offset: Float) {}

    /**
     * If the toolbar menu is still showing, panel 108 is reported closed. Otherwise, the menu is
     * reported opened under 108 only when onPreparePanel for panel 0 returns true.
     */
    override fun onMenuClosed(menu: OptionsMenu) {
        val host = target as ActionBarHost
        val callback = host.windowCallback
        if (host.decor.toolbar.isMenuShowing()) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    /**
     * A success carries no value, so the handler receives the shared empty result.
     */
    override fun onResult(result: Any) {
        (target as ResultHandler).invoke(ResultWrapper(EmptyResult.INSTANCE))
    }

    /**
     * Type 5 is the client-side role and type-checks target as a MeasurementClient. Any other type
     * treats target as a MeasurementWorker.
     */
    fun handleLogEvent(appId: String?, bundle: Bundle, eventName: String?) {
        when (this.type) {
            5 -> {
                val client = target as MeasurementClient
                // On the client side, a non-empty app id is rejected with IllegalStateException.
                // An empty one logs the bundle with origin auto under the name _err.
                if (!TextUtils.isEmpty(appId)) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                client.logInternal("auto", bundle, "_err")
            }
            else -> {
                val worker = target as MeasurementWorker
                // Without an app id, the event is dropped and an error is logged, but only when
                // the worker has a service; with no service, nothing happens.
                if (TextUtils.isEmpty(appId)) {
                    val service = worker.service
                    if (service != null) {
                        val log = service.log
                        MeasurementService.ensureInitialized(log)
                        log.error.f(eventName, "AppId not known when logging event")
                    }
                } else {
                    // With an app id, a LogEventTask is posted to the worker's scheduler, so the
                    // event is logged there and not on the caller's thread.
                    worker.scheduler().post(LogEventTask(this, appId, eventName, bundle))
                }
            }
        }
    }

    /**
     * Code 0 fetches the details, stores a matching referrer and sets the updated flag. Code 2
     * only sets the flag, and other codes write nothing. On these paths the client is closed
     * afterwards.
     */
    fun handleInstallReferrer(responseCode: Int) {
        val client = target as ReferrerClient
        // Returns at once, without closing the client, when CrashShield has flagged this object.
        if (CrashShield.isObjectCrashing(this)) return
        try {
            when (responseCode) {
                0 -> {
                    // A RemoteException here closes the connection and returns before the updated
                    // flag is written.
                    val details: ReferrerDetails = try {
                        client.fetchDetails()
                    } catch (e: RemoteException) {
                        try {
                            client.close()
                        } catch (e: Exception) {
                        }
                        return
                    }
                    val referrer = details.a.getString("install_referrer")
                    // For example, a referrer that contains neither marker skips this write but
                    // still receives the updated flag below.
                    if (referrer != null && (StringMatching.matches(referrer, "fb", false) || StringMatching.matches(referrer, "facebook", false))) {
                        val sharedPreferences = SdkContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                        val edit = sharedPreferences.edit()
                        edit.putString("install_referrer", referrer)
                        edit.apply()
                    }
                    // The updated flag is written after every successful fetch, whether or not the
                    // referrer was saved.
                    val sharedPreferences = SdkContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                    val edit = sharedPreferences.edit()
                    edit.putBoolean("is_referrer_updated", true)
                    edit.apply()
                }
                2 -> {
                    val sharedPreferences = SdkContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                    val edit = sharedPreferences.edit()
                    edit.putBoolean("is_referrer_updated", true)
                    edit.apply()
                }
            }
            try {
                client.close()
            } catch (e: Exception) {
                // A failure while closing the connection is ignored.
            }
        } catch (th: Throwable) {
            // Any other throwable is handed to CrashShield instead of propagating to the caller.
            CrashShield.handleThrowable(this, th)
        }
    }

    /**
     * Picks a log writer by priority, then calls the writer method that matches the number of
     * arguments.
     */
    fun logEvent(priority: Int, text: String?, args: List<Any?>, logPhoneNumbers: Boolean, flag: Boolean) {
        val dispatcher = target as LogDispatcher
        // Priority 1 gives verbose, 2 an error writer, 4 info and 5 a warning writer; 3 and every
        // other value give debug. For example, priority 5 with logPhoneNumbers false and flag
        // false picks warnDefault.
        val writer: us = when (priority) {
            1 -> {
                val log = (dispatcher.service as MeasurementService).log
                MeasurementService.ensureInitialized(log)
                log.verbose
            }
            2 -> {
                val log = (dispatcher.service as MeasurementService).log
                MeasurementService.ensureInitialized(log)
                // For priorities 2 and 5, logPhoneNumbers takes precedence: true picks the service
                // writer. Otherwise, flag false picks the default writer and flag true the plain
                // one.
                if (logPhoneNumbers) log.errorService else if (!flag) log.errorDefault else log.error
            }
            4 -> {
                val log = (dispatcher.service as MeasurementService).log
                MeasurementService.ensureInitialized(log)
                log.info
            }
            5 -> {
                val log = (dispatcher.service as MeasurementService).log
                MeasurementService.ensureInitialized(log)
                if (logPhoneNumbers) log.warnService else if (!flag) log.warnDefault else log.warn
            }
            else -> {
                val log = (dispatcher.service as MeasurementService).log
                MeasurementService.ensureInitialized(log)
                log.debug
            }
        }
        // One argument goes through f, two through g and three through h, with text passed first
        // to h. Zero or more than three arguments go through e with the text alone, so no argument
        // is passed.
        when (args.size) {
            1 -> {
                writer.f(args[0], text)
            }
            2 -> {
                writer.g(args[0], args[1], text)
            }
            3 -> {
                writer.h(text, args[0], args[1], args[2])
            }
            else -> writer.e(text)
        }
    }

    /**
     * Requests signals for the BANNER format with an empty Bundle and returns the task as a
     * future. A NullPointerException from the request becomes the result of kt1.l instead of being
     * thrown.
     */
    override fun zza_3(): ListenableFuture<*> {
        val provider = target as SignalProvider
        return try {
            provider.requestSignals(provider.context, null, "BANNER", null, null, Bundle()).task.asFuture() as ListenableFuture<*>
        } catch (e: NullPointerException) {
            kt1.l(e)
        }
    }

    /**
     * True only when a URL time is recorded and more than urlRefreshInterval has passed since it.
     * For example, a recorded time of 1000, a current time of 5000 and an interval of 3000 give
     * 4000 > 3000, so true; exactly 3000 elapsed gives false.
     */
    fun shouldRefresh(): Boolean {
        if (hasRecordedTime()) {
            val service = target as MeasurementService
            val currentTimeMillis = System.currentTimeMillis()
            val prefs = service.prefs
            MeasurementService.ensureCreated(prefs)
            if (currentTimeMillis - prefs.lastUrlTime.get() > service.config.getLong(null, MeasurementFlags.urlRefreshInterval)) {
                return true
            }
        }
        return false
    }

    /**
     * A stored time of 0 or below counts as nothing recorded. ensureCreated runs before the stored
     * time is read.
     */
    fun hasRecordedTime(): Boolean {
        val prefs = (target as MeasurementService).prefs
        MeasurementService.ensureCreated(prefs)
        return prefs.lastUrlTime.get() > 0L
    }

    /**
     * The file name is ignored; each call wraps the helper's database in a new HelperConnection.
     */
    override fun createFileHandle(fileName: String): DatabaseConnection {
        return HelperConnection((target as DatabaseOpenHelper).getDatabase())
    }

    /**
     * Tries the three named providers in a fixed order, skips any that are not installed, and
     * returns the first instance the factory builds. The first failure is kept as the cause. If
     * none succeed, GeneralSecurityException is thrown, and its cause is null when no provider was
     * installed.
     */
    @Throws(GeneralSecurityException::class)
    override fun getInstanceFromProvider(name: String): Any {
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (i in providerNames.indices) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var e: Exception? = null
        val it = providers.iterator()
        while (it.hasNext()) {
            val provider = it.next()
            try {
                return (target as ProviderInstanceFactory).getInstance(name, provider)
            } catch (error: Exception) {
                if (e == null) {
                    e = error
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", e)
    }

    /**
     * Hands the scale type, wrapped in an ObjectHolder, to the object held in b. A null b or a
     * null type does nothing, and a RemoteException is only logged.
     */
    fun setImageScaleType(type: ImageView.ScaleType?) {
        val delegate = (target as NativeAdView).b
        if (delegate != null && type != null) {
            try {
                delegate.J0(ObjectHolder(type))
            } catch (e: RemoteException) {
                AdLog.error("Unable to call setMediaViewImageScaleType on delegate", e)
            }
        }
    }

    /**
     * Stores a URL and the current time, which shouldRefresh and hasRecordedTime later read. It
     * must run on the scheduler's worker thread, which is checked first, and it returns early
     * while the service is restricted.
     */
    fun recordUrl(path: String?, bundle: Bundle) {
        val service = target as MeasurementService
        val scheduler = service.scheduler
        val prefs = service.prefs
        MeasurementService.ensureInitialized(scheduler)
        scheduler.checkOnWorkerThread()
        if (service.isRestricted()) {
            return
        }
        // An empty bundle yields no URL, so the stored values stay unchanged. For example, path /p
        // with entries a=1 and b=2 builds /p?a=1&b=2, with keys in the order keySet returns them.
        val url = if (bundle.isEmpty) {
            null
        } else {
            val builder = Uri.Builder()
            builder.path(path)
            for (key in bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key))
            }
            builder.build().toString()
        }
        // The URL and its time are written together, and only when the URL is non-empty.
        if (!TextUtils.isEmpty(url)) {
            MeasurementService.ensureCreated(prefs)
            prefs.lastUrl.set(url)
            val lastUrlTime = prefs.lastUrlTime
            lastUrlTime.set(System.currentTimeMillis())
        }
    }

    companion object {
        /**
         * Calls zl_2.a first. When an.j.o() and the flag zl_2.Cc both read true, the request runs
         * as an AdTask on the background executor and returns; otherwise the request and callback
         * go to tu(0, ...).v.
         */
        @JvmStatic
        fun requestNativeAd(context: Context, config: RequestConfig, callback: LoadCallback) {
            zl_2.a(context)
            if (an.j.o() as Boolean) {
                val flag: vl = zl_2.Cc
                if (FlagRegistry.instance.reader.read(flag) as Boolean) {
                    AdExecutors.background.execute(AdTask(context, config, callback, 25))
                    return
                }
            }
            tu(0, context, config.request).v(callback)
        }

        /**
         * A string of exactly one character is mapped through ConsentCodes.fromCode on s[0] and
         * wrapped as type 3. A null, empty or longer string gives UNINITIALIZED; for example, "ab"
         * gives UNINITIALIZED.
         */
        @JvmStatic
        fun forSingleChar(s: String?): FeedAdapter {
            val status: ConsentStatus = if (!TextUtils.isEmpty(s) && s!!.length <= 1) ConsentCodes.fromCode(s[0]) else ConsentStatus.UNINITIALIZED
            return FeedAdapter(status, 3)
        }
    }
}
