/*
 * Carries up to four untyped inputs plus an integer selector, so a single Runnable class can stand
 * for many different deferred actions; ResultHandler, for example, posts these to the main thread.
 * Every constructor fills the same five fields, and run() switches on kind, casts the fields back
 * to the types that branch expects and performs the action. Kinds 0, 3 and 7 forward an error to a
 * ResultHandler's delegate. Kinds 1 and 2 build a dynamic proxy listener, 4 through 9 drive
 * analytics, view labelling, Firebase app setup, an OkHttp call and schedulers, and 10 upward
 * relay WebViewClient events over a Flutter message channel.
 */
package app.callbacks

import android.net.http.SslError
import android.os.Looper
import android.os.Message
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.work.impl.WorkDatabase

import com.google.android.gms.internal.measurement.f7
import com.google.android.gms.internal.measurement.v7_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics

import d8.t_2
import d8.u_2

import eb.e0_2

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin

import java.lang.reflect.Proxy
import java.util.Locale

import app.adapter.r_2

import l8.k0_2

import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.connection.RealCall
import okhttp3.internal.platform.Platform

import org.json.JSONObject

import callbacks.LambdaCallback

import webview.WebClientBridge
import webview.ReplyHandler

/**
 * Runnable that performs one of several deferred actions; [kind] selects the action
 * and [target], [arg1], [arg2] and [arg3] carry its inputs.
 */
class DispatchRunnable : Runnable {
    /**
     * The four argument fields have no fixed meaning; each run() branch reads them with its own
     * casts and its own slot order.
     */
    val target: Any?
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val kind: Int

    /**
     * Nothing is checked here, so a caller that puts a wrong type in a slot only fails with
     * ClassCastException when run() executes, not when the object is built.
     */
    constructor(target: Any?, arg1: Any?, arg2: Any?, arg3: Any?, kind: Int) {
        this.target = target
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.kind = kind
    }

    /**
     * The slots are not filled in parameter order: key goes to arg2 and source to arg3, matching
     * how the kind 5 branch reads them back.
     */
    constructor(viewTree: JSONObject?, buttonText: String?, source: j8.f_2?, key: String?) {
        kind = 5
        target = viewTree
        arg1 = buttonText
        arg3 = source
        arg2 = key
    }

    /**
     * The options go in arg2 and appName in arg1, mirroring the casts in the kind 6 branch.
     */
    constructor(plugin: jh.c_2?, options: jh.d_2?, appName: String?, completion: TaskCompletionSource<*>?) {
        kind = 6
        target = plugin
        arg2 = options
        arg1 = appName
        arg3 = completion
    }

    /**
     * Everything runs on whichever thread calls run(); exceptions that a branch does not catch
     * propagate to that thread.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Kinds 0, 3 and 7 are identical, and ResultHandler picks one of them by its mode;
                // the delegate must be non-null by the time this runs.
                val handler = target as ResultHandler?
                val errorCode = arg1 as String
                val errorMessage = arg2 as String?
                val normalizedDetails = arg3
                // errorCode is cast to a non-null String, so a null code throws before the
                // delegate is reached.
                handler!!.delegate!!.error(errorCode, errorMessage, normalizedDetails)
            }
            1 -> {
                val wrapper = target as d8.m_2?
                val callback = arg1 as Runnable?
                val productType = arg2 as t_2?
                val productIds = arg3 as ArrayList<*>?
                if (q8.a_2.b(d8.m_2::class.java)) {
                    // When q8.a_2.b returns true for d8.m_2, the branch ends without building a
                    // listener or touching callback.
                    return
                }
                try {
                    val listenerInterfaces = arrayOf<Class<*>>(
                        wrapper!!.e
                    )
                    // The proxy implements the single interface taken from wrapper.e and is handed
                    // to u_2.u together with the argument built from productType.
                    val listener = Proxy.newProxyInstance(
                        listenerInterfaces[0].classLoader, listenerInterfaces,
                        billing.ListenerHandler(
                            wrapper,
                            callback,
                            0
                        )
                    )
                    val argument = wrapper.k.a(productType, productIds)
                    val targetClass = wrapper.b
                    val method = wrapper.i
                    // The receiver is null either when q8.a_2.b(wrapper) is true or when reading
                    // wrapper.a throws; in the second case the throwable goes to q8.a_2.a and the
                    // call below still goes ahead with a null instance.
                    val instance: Any? = if (q8.a_2.b(wrapper)) {
                        null
                    } else {
                        try {
                            wrapper.a
                        } catch (th: Throwable) {
                            q8.a_2.a(wrapper, th)
                            null
                        }
                    }
                    u_2.u(targetClass, method, instance, argument, listener)
                } catch (th: Throwable) {
                    // Any throwable from this branch is passed to q8.a_2.a with the class and is
                    // not rethrown, so callback may simply never be invoked.
                    q8.a_2.a(d8.m_2::class.java, th)
                }
            }
            2 -> {
                // Unlike kind 1, this branch gives the listener handler the callback wrapped in a
                // one-element array with mode 1. It also skips the call entirely when the built
                // argument is null.
                val wrapper = target as d8.n_2?
                val callback = arg1 as Runnable?
                val productType = arg2 as t_2?
                val productIds = arg3 as ArrayList<*>?
                if (!q8.a_2.b(d8.n_2::class.java)) {
                    try {
                        val listenerInterfaces: Array<Class<*>> = arrayOf<Class<*>>(
                            wrapper!!.n
                        )
                        val listener = Proxy.newProxyInstance(
                            listenerInterfaces[0].classLoader, listenerInterfaces,
                            billing.ListenerHandler(
                                wrapper,
                                arrayOf<Any?>(callback),
                                1
                            )
                        )
                        val argument = wrapper.e(productType, productIds)
                        // A null argument means u_2.u is never called and the proxy listener goes
                        // unused, with no error reported.
                        if (argument != null) {
                            val targetClass = wrapper.b
                            val method = wrapper.v
                            val instance: Any? = if (q8.a_2.b(wrapper)) {
                                null
                            } else {
                                try {
                                    wrapper.a
                                } catch (th: Throwable) {
                                    q8.a_2.a(wrapper, th)
                                    null
                                }
                            }
                            u_2.u(targetClass, method, instance, argument, listener)
                        }
                    } catch (th: Throwable) {
                        q8.a_2.a(d8.n_2::class.java, th)
                    }
                }
            }
            3 -> {
                val handler = target as ResultHandler?
                val errorCode = arg1 as String
                val errorMessage = arg2 as String?
                val normalizedDetails = arg3
                handler!!.delegate!!.error(errorCode, errorMessage, normalizedDetails)
            }
            4 -> {
                val analyticsPlugin = target as stats.AnalyticsBridge?
                val name = arg1 as String?
                val value = arg2 as String?
                val completion = arg3 as TaskCompletionSource<Any?>?
                try {
                    // Only Exception is caught below, so an Error thrown here leaves completion
                    // unresolved.
                    val analytics: FirebaseAnalytics = analyticsPlugin!!.a
                    val measurementClient: v7_2 = analytics.a
                    measurementClient.a(
                        f7(
                            measurementClient,
                            null,
                            name,
                            value,
                            false
                        )
                    )
                    // On success completion resolves with null, and the return keeps the catch
                    // block's setException from ever running after setResult.
                    completion!!.setResult(null)
                    return
                } catch (e: Exception) {
                    completion!!.setException(e)
                }
            }
            5 -> {
                val viewTree = target as JSONObject?
                val buttonText = arg1 as String?
                val source = arg3 as j8.f_2?
                val key = arg2 as String?
                if (q8.a_2.b(j8.f_2::class.java)) {
                    // Returning here leaves the key without any label recorded.
                    return
                }
                try {
                    // The inner catch silently drops any Exception, so failures in feature
                    // extraction or labelling leave no trace. Only non-Exception throwables reach
                    // q8.a_2.a through the outer catch.
                    try {
                        // The name is lowercased with the device's default locale before being
                        // used both for the view features and for the text feature.
                        val appName: String = k0_2.m(sdk.SdkContext.a()).lowercase(
                            Locale.getDefault()
                        )
                        val features: FloatArray? = j8.a_2.c(appName, viewTree)
                        val textFeature = j8.a_2.e(
                            buttonText,
                            source!!.d,
                            appName
                        )
                        // A null feature array means no label is computed or recorded for this
                        // key.
                        if (features != null) {
                            val results = g8.d_2.f(2, arrayOf(features), arrayOf(textFeature))
                            if (results != null) {
                                // Only the first entry of the results is used, since a single
                                // feature row and a single text feature were passed in.
                                val label: String? = results[0]
                                j8.b_2.a(key, label)
                                // The key is recorded with every label, but only labels other than
                                // "other" reach j8.a_2.j. For example, results[0] = "other" stops
                                // after j8.a_2.b.a, while a null label still passes this test.
                                if (label != "other") {
                                    j8.a_2.j(label, buttonText, features)
                                }
                            }
                        }
                    } catch (e2: Exception) {
                    }
                } catch (th: Throwable) {
                    q8.a_2.a(j8.f_2::class.java, th)
                }
            }
            6 -> {
                // This cast sits outside the try, so a null or wrongly typed target throws to the
                // caller and completion is never resolved.
                val corePlugin = target as jh.c_2
                val options = arg2 as jh.d_2?
                val appName = arg1 as String?
                val completion = arg3 as TaskCompletionSource<Any?>?
                try {
                    // An exception from either check lands in the catch below and fails completion
                    // before any app is created.
                    e0_2.g(
                        options!!.a,
                        "ApiKey must be set."
                    )
                    e0_2.g(
                        options.b,
                        "ApplicationId must be set."
                    )
                    // The arguments are passed in a different order from the option fields (b
                    // before a), and qd.k_2 depends on that order.
                    val firebaseOptions = qd.k_2(
                        options.b,
                        options.a,
                        options.f,
                        options.i,
                        options.c,
                        options.g,
                        options.o,
                        options.d
                    )
                    // Looper.prepare throws when the current thread already has a looper;
                    // swallowing that lets this branch run on threads with or without one.
                    try {
                        Looper.prepare()
                    } catch (unused: Exception) {
                    }
                    val authDomain = options.e
                    if (authDomain != null) {
                        // The auth domain is stored only when set, in a map shared across calls
                        // and keyed by app name, so a later call for the same app name replaces
                        // the earlier value.
                        jh.c_2.c[appName] = authDomain
                    }
                    val app = core.CoreApp.j(corePlugin.a, appName, firebaseOptions)
                    val taskCompletionSource = TaskCompletionSource<Any?>()
                    // The follow-up work runs on the plugin's cached thread pool, while this
                    // thread waits on it through Tasks.await just below.
                    FlutterFirebasePlugin.cachedThreadPool.execute(
                        ih.c_2(
                            corePlugin,
                            app,
                            taskCompletionSource
                        )
                    )
                    // Tasks.await blocks this thread and rejects a call on the main thread. A
                    // failure of the pooled task surfaces as an exception that the catch turns
                    // into completion.setException.
                    completion!!.setResult(
                        Tasks.await(taskCompletionSource.task) as jh.e_2?
                    )
                    return
                } catch (e3: Exception) {
                    completion!!.setException(e3)
                    return
                }
            }
            7 -> {
                val handler = target as ResultHandler?
                val errorCode = arg1 as String
                val errorMessage = arg2 as String?
                val normalizedDetails = arg3
                handler!!.delegate!!.error(errorCode, errorMessage, normalizedDetails)
            }
            8 -> {
                // The call is enqueued asynchronously, so run() returns at once and the outcome
                // reaches responseSink or failureSink through the r_2 callback.
                val clientWrapper = target as oj.d_2?
                val requestBuilder = arg1 as Request.Builder?
                val responseSink = arg2 as ij.a_2?
                val failureSink = arg3 as ij.a_2?
                val client: OkHttpClient = clientWrapper!!.b
                val realCall =
                    RealCall(
                        client,
                        requestBuilder!!.build()
                    )
                val callback = r_2(15, responseSink, failureSink, false)
                // The flag can flip from false to true only once; if it is already set, the call
                // is refused with "Already Executed" before anything is enqueued.
                if (!realCall.f.compareAndSet(false, true)) throw IllegalStateException(
                    "Already Executed"
                )
                realCall.T = Platform.b.h()
                val dispatcher: Dispatcher? = client.a
                val asyncCall = realCall.AsyncCall(callback)
                // The client's dispatcher must be non-null, because the !! throws before the async
                // call is queued.
                Dispatcher.c(dispatcher!!, asyncCall, null, 6)
            }
            9 -> {
                val schedulers = target as List<q6.f_2>?
                val workId = arg1 as x6.j_2?
                val configuration = arg2 as p6.b_2?
                val workDatabase: WorkDatabase? = arg3 as WorkDatabase?
                for (scheduler in schedulers!!) {
                    // Every scheduler receives workId.a before q6.h_2.b runs, and a null list or
                    // workId throws before any scheduler is reached.
                    scheduler.d(workId!!.a)
                }
                q6.h_2.b(configuration, workDatabase, schedulers)
            }
            10 -> {
                // Kinds 10 through 12 and the else branch share one shape: check that the client
                // is registered, then send the client, the WebView and two event objects on a
                // fixed channel. Only the channel name, the payload and the ReplyHandler mode
                // differ between them.
                val webViewClient = target as WebClientBridge?
                val webView = arg1 as WebView?
                val dontResend = arg2 as Message?
                val resend = arg3 as Message?
                val api = webViewClient!!.a
                val callback = LambdaCallback(13)
                val registrar = api.a
                // When registrar.c.d returns false, webview.Errors.f receives a
                // missing-instance-error and nothing is sent over the channel.
                if (!registrar.c.d(webViewClient)) {
                    webview.Errors.f(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onFormResubmission` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val messenger = registrar.b
                    // The codec from registrar.h() encodes the list, so the four values must be
                    // types that codec can write.
                    val codec: ch.n_2 = registrar.h()
                    app.util.MultiTaskHelper(
                        messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission",
                        codec,
                        null
                    ).sendEncodedValue(
                        lists.ListUtils.w(webViewClient, webView, dontResend, resend),
                        ReplyHandler(callback, 28)
                    )
                }
            }
            11 -> {
                val webViewClient = target as WebClientBridge?
                val webView = arg1 as WebView?
                val sslErrorHandler = arg2 as SslErrorHandler?
                val sslError = arg3 as SslError?
                val api = webViewClient!!.a
                val callback = LambdaCallback(13)
                val registrar = api.a
                // Same registration check as kind 10. Here the payload carries the SslErrorHandler
                // and SslError.
                if (!registrar.c.d(webViewClient)) {
                    webview.Errors.f(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onReceivedSslError` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val messenger = registrar.b
                    val codec: ch.n_2 = registrar.h()
                    app.util.MultiTaskHelper(
                        messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError",
                        codec,
                        null
                    ).sendEncodedValue(
                        lists.ListUtils.w(webViewClient, webView, sslErrorHandler, sslError),
                        ReplyHandler(callback, 29)
                    )
                }
            }
            12 -> {
                val webViewClient = target as WebClientBridge?
                val webView = arg1 as WebView?
                val request = arg2 as WebResourceRequest?
                val webResourceError = arg3 as WebResourceError?
                val api = webViewClient!!.a
                val callback = LambdaCallback(13)
                val registrar = api.a
                // Same registration check. Here the request and the WebResourceError are
                // forwarded.
                if (!registrar.c.d(webViewClient)) {
                    webview.Errors.f(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onReceivedRequestError` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val messenger = registrar.b
                    val codec: ch.n_2 = registrar.h()
                    app.util.MultiTaskHelper(
                        messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError",
                        codec,
                        null
                    ).sendEncodedValue(
                        lists.ListUtils.w(webViewClient, webView, request, webResourceError),
                        ReplyHandler(callback, 25)
                    )
                }
            }
            else -> {
                // Any kind outside 0 to 12 lands here, so an unexpected kind is treated as an HTTP
                // error event and its arguments are cast accordingly.
                val webViewClient = target as WebClientBridge?
                val webView = arg1 as WebView?
                val request = arg2 as WebResourceRequest?
                val webResourceResponse = arg3 as WebResourceResponse?
                val api = webViewClient!!.a
                val callback = LambdaCallback(13)
                val registrar = api.a
                if (!registrar.c.d(webViewClient)) {
                    webview.Errors.f(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onReceivedHttpError` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val messenger = registrar.b
                    val codec: ch.n_2 = registrar.h()
                    app.util.MultiTaskHelper(
                        messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError",
                        codec,
                        null
                    ).sendEncodedValue(
                        lists.ListUtils.w(webViewClient, webView, request, webResourceResponse),
                        ReplyHandler(callback, 18)
                    )
                }
            }
        }
    }
}
