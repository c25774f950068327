/*
 * Runs many unrelated deferred tasks through one Runnable: the kind number picks a branch in
 * run(), and the untyped slots first, second and third carry that branch's arguments, which are
 * cast back to concrete types only when run() executes. Callers build a runner with a kind and
 * pass it to an executor, a handler or a future listener. Some branches build further runners
 * themselves: kind 0 schedules a kind-1 runner, and kind 16 attaches a kind-15 runner as a
 * future's listener. The secondary constructors fill the slots in fixed orders for kinds 13 and 1,
 * and only kind 13 reads the callback field. A kind paired with the wrong slot types is caught
 * only as a ClassCastException when run() executes.
 */
package app.tasks

import android.content.ClipData
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.fragment.app.f_2
import androidx.fragment.app.l1_2

import app.bridge.AppUpdateManager
import app.dispatch.TaskRunnable
import app.hub.ComponentHolder
import app.util.MultiTaskHelper

import io.opentelemetry.sdk.common.CompletableResultCode

import audio.AudioReleaser

import auth.AuthAppRequest
import auth.AuthHelpers
import auth.AuthResult

import billing.DetailsQueryWrapper
import billing.HistoryQueryWrapper
import billing.ListenerHandler
import billing.QueryListenerHandler
import billing.QueryRequest
import billing.ReflectionUtil

import callbacks.LambdaCallback


import com.google.android.gms.internal.ads.fh0
import com.google.android.gms.internal.ads.ha_2
import com.google.android.gms.internal.ads.pv1
import com.google.android.gms.internal.ads.y00
import com.google.android.gms.internal.measurement.i7_2
import com.google.android.gms.internal.measurement.v7_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.onesignal.core.internal.application.impl.ApplicationService

import collect.FrozenList
import collect.ListBuilder

import common.FrameInfo
import common.MediaState

import concurrency.Jobs

import context.Contexts

import core.CoreApp

import emoji.EmojiInitTask


import errors.AuthErrors


import extras.WorkExtras

import fontload.FontMetadataLoader
import fontload.LoadCallback

import future.ListenableTask

import helpers.SharedHelpers

import java.io.File
import java.io.InputStream
import java.lang.reflect.Proxy
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor

import jobs.PersistAction

import launch.WorkLauncher

import lists.ListUtils

import logging.WorkLogger

import login.LoginRequest
import login.NativeLoginHandler
import login.WebLoginHandler

import reply.MethodResult

import methods.BitmapRelay

import model.WorkSpecRecord

import org.apache.tika.metadata.Metadata
import org.apache.tika.parser.external.ExternalParser

import playback.PlaybackEvent
import playback.PlaybackListener
import playback.PlaybackSource

import provider.SharedFileProvider

import remote.BitmapConsumer
import remote.ExportException
import remote.NotifyTask
import remote.TransformerInternal

import runtime.EventRecord
import runtime.TransportContextInfo

import safety.CrashShield

import scheduling.ScheduleCallback

import sdk.SdkException
import sdk.ServiceException

import session.SessionHolder
import session.SessionRequest
import session.SessionState
import session.StreamSink

import source.PeriodId

import stats.AnalyticsBridge


import support.CallbackSupport

import token.TokenResult

import tracking.QueueTracker

import transport.TransportScheduler

import webview.Errors
import webview.ReplyHandler
import webview.WebClientBridge

import work.RunWorkerBlock
import work.SpecLookup
import work.StartToken
import work.WorkProcessor
import work.WorkerRunner

/**
 * Any kind outside 0 to 25 falls through to the else branch of run(), so an unexpected kind is
 * treated as an export error and its slots are cast to TransformerInternal, ListBuilder and
 * ExportException.
 */
class TaskRunner(first: Any?, second: Any?, third: Any?, kind: Int) : Runnable {
    // Selects which task run() performs.
    @JvmField
    val kind: Int
    /**
     * The three slots mean something different for each kind. Branches that accept null use
     * nullable casts, such as the id in kind 4, the extras in kinds 16, 20 and 21, and the
     * callback in kind 22.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    private var callback: ScheduleCallback? = null

    init {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Builds a kind-13 runner with the event in the third slot. The callback is told the outcome.
     */
    constructor(
        scheduler: TransportScheduler,
        context: TransportContextInfo,
        callback: ScheduleCallback,
        event: EventRecord
    ) : this(scheduler, context, event, 13) {
        // The callback is assigned only after the primary constructor has run. It therefore stays
        // null for runners built any other way, and kind 13 then makes no onSchedule calls at all.
        this.callback = callback
    }

    /**
     * Reorders the arguments so that target goes into first, pending into second and shutdown into
     * third, matching the casts that branch 1 performs.
     */
    constructor(pending: CompletableResultCode, shutdown: CompletableResultCode, target: CompletableResultCode) : this(target, pending, shutdown, 1)

    /**
     * Runs for kind 19. The finally block runs whether flush or release throws, so the listener
     * post and the shared count decrement happen once for every release attempt, including one
     * that fails.
     */
    private fun releaseAudioTrack() {
        val audioTrack = first as AudioTrack
        val handler = second as Handler
        val listener = third as fh0
        try {
            audioTrack.flush()
            audioTrack.release()
        } finally {
            // The listener is posted only while the handler's looper thread is still alive,
            // because a handler whose thread has ended cannot run the posted task.
            if (handler.looper.thread.isAlive) {
                handler.post(TaskRunnable(listener, 13))
            }
            // The shared pending count is decremented under the lock, and the release that brings
            // it to zero shuts the shared executor down and clears it. For example, with two
            // releases pending, the first drops the count to 1 and leaves the executor running,
            // and the second drops it to 0 and shuts the executor down.
            synchronized(AudioReleaser.releaseLock) {
                if (--AudioReleaser.pendingReleaseCount == 0) {
                    val executor = AudioReleaser.releaseExecutor
                    executor!!.shutdown()
                    AudioReleaser.releaseExecutor = null
                }
            }
        }
    }

    /**
     * Dispatches on kind. No branch returns a value, so results reach callers through callbacks,
     * completion sources, result codes or state stored on the objects in the slots.
     */
    override fun run() {
        when (kind) {
            // Stops a batch worker. pending is a result code supplied by the caller, and finished
            // is left unsettled here until the chained kind-1 runner settles it.
            0 -> {
                val worker = first as BatchWorker
                val pending = second as CompletableResultCode
                val finished = third as CompletableResultCode
                // continueWork is cleared before shutdown begins.
                worker.continueWork = false
                val shutdown: CompletableResultCode = worker.spanExporter.shutdown()
                // This kind-1 runner waits for the exporter's shutdown completion. It then settles
                // finished from both pending and shutdown.
                shutdown.whenComplete(TaskRunner(pending, shutdown, finished))
            }
            1 -> {
                val pending = second as CompletableResultCode
                val shutdown = third as CompletableResultCode
                val target = first as CompletableResultCode
                // Both codes must have succeeded for the target to succeed. For example, if
                // pending succeeded but shutdown failed, the target is failed. This runs when
                // shutdown completes. If pending has not completed by then, its isSuccess() is
                // false and the target fails.
                if (pending.isSuccess() && shutdown.isSuccess()) {
                    target.succeed()
                } else {
                    target.fail()
                }
            }
            2 -> {
                val container = first as ViewGroup
                val view = second as View
                val animationEffect = third as f_2
                // endViewTransition ends the transition that kept the view drawn in the container
                // after it was removed, and this happens before the effect is passed on.
                container.endViewTransition(view)
                (animationEffect.c.a as l1_2).c(animationEffect)
            }
            // Starts installation of a downloaded package file and reports exactly one outcome to
            // resultCallback: ACTIVITY_CLOSED, INSTALL_PERMISSION, INSTALLER_UNAVAILABLE or
            // success(true).
            3 -> {
                val appUpdateManager: AppUpdateManager =
                    this.first as AppUpdateManager
                val resultCallback: MethodResult = second as MethodResult
                val file: File = third as File
                // No install is attempted when the manager has been disposed or its activity is
                // finishing or destroyed, since an activity in those states cannot start another
                // one.
                if (!appUpdateManager.disposed && !appUpdateManager.activity.isFinishing && !appUpdateManager.activity.isDestroyed) {
                    // The permission is checked before the content URI is built, so nothing is
                    // shared with another app when installs from this app are not allowed.
                    if (!appUpdateManager.canInstallPackages()) {
                        resultCallback.error(
                            "INSTALL_PERMISSION",
                            "\u0627\u0628\u062a\u062f\u0627 \u0627\u062c\u0627\u0632\u0647\u0654 \u0646\u0635\u0628 \u0627\u0632 \u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0641\u0639\u0627\u0644 \u06a9\u0646\u06cc\u062f.",
                            null
                        )
                    } else {
                        try {
                            // The authority is the app's package name plus a fixed suffix, so it
                            // has to match the authority the file provider is registered under.
                            // Any exception thrown while building the URI lands in the catch below
                            // and is reported as INSTALLER_UNAVAILABLE.
                            val uriForFile: Uri = SharedFileProvider.getUriForFile(
                                appUpdateManager.activity,
                                appUpdateManager.activity.getPackageName() + ".sample.files",
                                file
                            )
                            // The read grant lets the installer read the content URI, which it
                            // cannot open otherwise.
                            val intent: Intent =
                                Intent(Intent.ACTION_VIEW).setDataAndType(
                                    uriForFile,
                                    "application/vnd.android.package-archive"
                                ).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            // Putting the URI in the clip data as well as the data field means the
                            // read grant flag covers it through either route.
                            intent.setClipData(
                                ClipData.newRawUri(
                                    "verified-update",
                                    uriForFile
                                )
                            )
                            // Only a system (or updated system) installer may handle the package.
                            val info =
                                appUpdateManager.activity.getPackageManager().queryIntentActivities(
                                    intent,
                                    PackageManager.MATCH_DEFAULT_ONLY
                                ).firstOrNull {
                                    (it.activityInfo.applicationInfo.flags and
                                        (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0
                                }
                                    ?: throw IllegalStateException("No system installer")
                            // Pinning the component means no other app that handles the
                            // package-archive type can receive the file URI. If no activity
                            // matches, the code throws, and the catch below reports
                            // INSTALLER_UNAVAILABLE.
                            intent.setComponent(
                                ComponentName(
                                    info.activityInfo.packageName,
                                    info.activityInfo.name
                                )
                            )
                            // success(true) is sent only after startActivity returns without
                            // throwing. A throw from startActivity skips the success call and is
                            // reported through the catch.
                            appUpdateManager.activity.startActivity(intent)
                            resultCallback.success(true)
                            return
                        } catch (exception: Exception) {
                            // A missing system installer, a failed URI lookup and a failed
                            // startActivity are all reported with this same error code, and the
                            // exception itself is not passed on.
                            resultCallback.error(
                                "INSTALLER_UNAVAILABLE",
                                "\u0646\u0635\u0628\u200c\u06a9\u0646\u0646\u062f\u0647\u0654 \u0627\u0646\u062f\u0631\u0648\u06cc\u062f \u0628\u0627\u0632 \u0646\u0634\u062f.",
                                null
                            )
                        }
                    }
                } else {
                    resultCallback.error(
                        "ACTIVITY_CLOSED",
                        "\u0635\u0641\u062d\u0647\u0654 \u0646\u0635\u0628 \u0628\u0633\u062a\u0647 \u0634\u062f.",
                        null
                    )
                }
            }
            4 -> {
                // Sets the session's current id, which may be null, and then refreshes the
                // controller. Before the refresh, a non-null target from the request is stored in
                // the registry under the request's index.
                val holder: SessionHolder = first as SessionHolder
                val id = second as String?
                val request: SessionRequest = third as SessionRequest
                val state: SessionState = holder.owner.session as SessionState
                val controller = state.controller
                state.currentId = id
                val target = request.target()
                if (target != null) {
                    val registry = controller.registry
                    val index = request.index()
                    registry.entries.byIndex.put(index, target)
                    // dirty is set only when a target was stored, so a request without a target
                    // leaves the flag as it was before refresh() runs.
                    controller.dirty = true
                }
                controller.refresh()
            }
            5 -> {
                val sink: StreamSink = first as StreamSink
                val bytes: ByteArray = second as ByteArray
                // Any exception from the write is caught and dropped. A failed write therefore
                // ends the task without a trace, and those bytes are not retried.
                try {
                    sink.output.write(bytes)
                } catch (e: Exception) {
                }
            }
            6 -> {
                ApplicationService.b(
                    first as ApplicationService,
                    second as Runnable,
                    third as ApplicationService
                )
            }
            7 -> {
                // Runs a history query through reflection. A dynamic proxy implements the listener
                // interface and sends its calls to a QueryListenerHandler that holds the wrapper,
                // the request and the callback.
                val wrapper: HistoryQueryWrapper = this.first as HistoryQueryWrapper
                val request: QueryRequest = second as QueryRequest
                val callback: Runnable = third as Runnable
                // The whole query is skipped while CrashShield marks the wrapper class as
                // crashing. Every throwable below is handed to CrashShield instead of escaping
                // run().
                if (!CrashShield.isObjectCrashing(HistoryQueryWrapper::class.java)) {
                    try {
                        val listenerTypes = arrayOf<Class<*>>(wrapper.listenerClass)
                        val proxy: Any = Proxy.newProxyInstance(
                            wrapper.listenerClass.classLoader,
                            listenerTypes,
                            QueryListenerHandler(wrapper, request, callback)
                        )
                        val clientClass = wrapper.clientClass
                        val queryMethod = wrapper.queryMethod
                        val crashing = CrashShield.isObjectCrashing(wrapper)
                        var client: Any? = null
                        // If the wrapper instance itself is marked, or reading its client throws,
                        // client stays null and the query is still invoked with a null receiver.
                        if (!crashing) {
                            try {
                                client = wrapper.client
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(wrapper, e)
                            }
                        }
                        // The query method receives the request type and then the proxy, which
                        // acts as its listener.
                        ReflectionUtil.invokeMethod(clientClass, queryMethod, client, request.type, proxy)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(HistoryQueryWrapper::class.java, e)
                    }
                }
            }
            8 -> {
                // Follows the same flow as kind 7 for a details query. Here the proxy uses a
                // ListenerHandler with the request and callback packed into one array, and the
                // call also needs a parameters object.
                val wrapper: DetailsQueryWrapper = this.first as DetailsQueryWrapper
                val request: QueryRequest = second as QueryRequest
                val callback: Runnable = third as Runnable
                if (!CrashShield.isObjectCrashing(DetailsQueryWrapper::class.java)) {
                    try {
                        val listenerTypes = arrayOf<Class<*>>(wrapper.listenerClass)
                        val proxy: Any = Proxy.newProxyInstance(
                            wrapper.listenerClass.classLoader,
                            listenerTypes,
                            ListenerHandler(wrapper, arrayOf<Any?>(request, callback), 1)
                        )
                        val clientClass = wrapper.clientClass
                        val queryMethod = wrapper.queryMethod
                        val crashing = CrashShield.isObjectCrashing(wrapper)
                        var params: Any? = null
                        var client: Any? = null
                        if (!crashing) {
                            try {
                                client = wrapper.client
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(wrapper, e)
                                client = null
                            }
                        }
                        val builderClass = wrapper.builderClass
                        // The crash state is read again instead of reusing crashing, so any change
                        // made while the client was fetched is seen before the parameters are
                        // built. If the wrapper is marked, params stays null.
                        if (!CrashShield.isObjectCrashing(wrapper)) {
                            try {
                                // Builds the query parameters through reflection: newBuilder(), set type, build().
                                val builder = ReflectionUtil.invokeMethod(wrapper.paramsClass, wrapper.newBuilderMethod, null)
                                val typedBuilder = ReflectionUtil.invokeMethod(builderClass, wrapper.setTypeMethod, builder, request.type)
                                params = ReflectionUtil.invokeMethod(builderClass, wrapper.buildMethod, typedBuilder)
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(wrapper, e)
                            }
                        }
                        // This runs even if client or params stayed null after an earlier failure.
                        // Any throwable it raises is caught below and reported against the wrapper
                        // class, not the instance.
                        ReflectionUtil.invokeMethod(clientClass, queryMethod, client, params, proxy)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(DetailsQueryWrapper::class.java, e)
                    }
                }
            }
            9 -> {
                // Sets the analytics user id, which may be null, and completes the task source
                // with null. If an Exception is thrown, the task source is completed exceptionally
                // instead, so a waiter sees one outcome either way.
                val bridge: AnalyticsBridge = first as AnalyticsBridge
                val userId = second as String?
                @Suppress("UNCHECKED_CAST")
                val completion: TaskCompletionSource<Any?> =
                    third as TaskCompletionSource<Any?>
                try {
                    val analytics: FirebaseAnalytics = bridge.analytics
                    val measurement: v7_2 = analytics.a
                    measurement.a(i7_2(measurement, userId, 0))
                    completion.setResult(null)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            10 -> {
                // Fetches an id token for the current user of the app named in the request.
                // Tasks.await blocks this thread and throws if called on the main thread, and that
                // exception is then reported through the catch below.
                val appRequest: AuthAppRequest = first as AuthAppRequest
                val result: AuthResult = second as AuthResult
                val forceRefresh: Boolean = third as Boolean
                AuthHelpers.getCurrentUser(appRequest)?.let {
                    try {
                        result.success(
                            SharedHelpers.toTokenResultMessage(
                                Tasks.await(FirebaseAuth.getInstance(CoreApp.getInstance(it.appName)).k(it, forceRefresh)) as TokenResult
                            )
                        )
                    } catch (e: Exception) {
                        // Any exception, including the one Tasks.await throws when the token task
                        // fails, is converted by AuthErrors.fromException before being sent.
                        result.error(AuthErrors.fromException(e))
                    }
                } ?: result.error(AuthErrors.noCurrentUser())
            }
            11 -> {
                val source: PlaybackSource = first as PlaybackSource
                val listener: PlaybackListener = second as PlaybackListener
                val state: MediaState = third as MediaState
                // requireNonNull makes a missing source format throw a NullPointerException here,
                // so no event is built with a null format.
                listener.onEvent(PlaybackEvent(state, Objects.requireNonNull(source.format)))
            }
            12 -> {
                ExternalParser.c(first as ExternalParser, second as InputStream, third as Metadata)
            }
            13 -> {
                val scheduler: TransportScheduler = first as TransportScheduler
                val context: TransportContextInfo = second as TransportContextInfo
                val backendName = context.backendName
                val event: EventRecord = third as EventRecord
                val logger = TransportScheduler.LOGGER
                try {
                    val backend = scheduler.backends.get(backendName)
                    // An unregistered backend is logged and nothing is persisted. Exceptions in
                    // this block are logged and handed to the callback.
                    if (backend == null) {
                        val message = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(message)
                        callback?.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The backend decorates the event before it is persisted. Persisting runs
                        // inside the scheduler's guard as a single critical section, and
                        // onSchedule(null) reports success only after runCriticalSection has
                        // returned.
                        val decorated = backend.decorate(event)
                        val guard = scheduler.guard
                        val action = PersistAction(scheduler, context, decorated, 6)
                        guard.runCriticalSection(action)
                        callback?.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback?.onSchedule(e)
                }
            }
            14 -> {
                // Replaces the tracked period queue with a frozen copy of the built list. It then
                // sets the playing, reading and current periods and updates the tracker from the
                // player's current timeline.
                val periodQueue = first as pv1
                val builder = second as ListBuilder
                val periodId = third as PeriodId?
                val collector = periodQueue.j
                val queue = builder.build()
                val tracker = collector.queueTracker
                val player = collector.player
                tracker.queue = FrozenList.copyOf(queue)
                // On an empty queue, the playing and reading periods keep their earlier values.
                // Otherwise the playing period is the first queue entry and the reading period is
                // the given id, which may be null.
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = queue.get(0) as PeriodId
                    tracker.readingPeriod = periodId
                }
                // currentPeriod is recomputed only when it is null, so a current period that is
                // already set survives a queue change.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = QueueTracker.findCurrentPeriod(
                        player,
                        tracker.queue,
                        tracker.playingPeriod,
                        tracker.period
                    )
                }
                // The update runs last so that it sees the new queue and every period set above.
                tracker.update(player.currentTimeline())
            }
            15 -> {
                // Runs as the listener that kind 16 attaches to a worker's future. It reads the
                // reschedule flag, removes the runner if it is still the one registered, and then
                // tells every listener the outcome.
                val processor: WorkProcessor = first as WorkProcessor
                val future: ListenableTask = second as ListenableTask
                val runner: WorkerRunner = third as WorkerRunner
                // reschedule starts as true, so a future that was interrupted or failed is
                // reported as needing a reschedule. For example, an ExecutionException from get()
                // leaves it true.
                var reschedule = true
                try {
                    reschedule = future.delegate.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                synchronized(processor.lock) {
                    val id = CallbackSupport.toGenerationalId(runner.spec)
                    val workSpecId = id.workSpecId
                    // The identity check stops this runner's completion from cleaning up a
                    // different runner that is now registered under the same work spec id.
                    if (processor.findRunning(workSpecId) === runner) {
                        processor.cleanUp(workSpecId)
                    }
                    WorkLogger.get().debug(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule
                    )
                    val listeners = processor.listeners
                    val size = listeners.size
                    var i = 0
                    // The listeners are notified inside the lock, so all of them hear about this
                    // run before another thread can change running or workIds under that lock.
                    while (i < size) {
                        val listener = listeners.get(i)
                        i++
                        listener.onExecuted(id, reschedule)
                    }
                }
            }
            16 -> {
                // Starts work for a token. It loads the spec in a database transaction, turns away
                // duplicate or mismatched starts, and otherwise builds a WorkerRunner, launches
                // its future and records the runner and token.
                val launcher: WorkLauncher = first as WorkLauncher
                val token: StartToken = second as StartToken
                val extras: WorkExtras? = third as WorkExtras?
                val processor: WorkProcessor = launcher.processor
                val id = token.id
                val workSpecId = id.workSpecId
                val tags = ArrayList<String>()
                // The same tags list is passed to SpecLookup and later to the runner's builder, so
                // whatever the lookup adds to it reaches the runner.
                val spec: WorkSpecRecord? =
                    processor.database.runInTransaction(SpecLookup(processor, tags, workSpecId, 0)) as WorkSpecRecord?
                if (spec == null) {
                    WorkLogger.get().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id " + id)
                    processor.notifyDone(id)
                } else {
                    synchronized(processor.lock) {
                        // If a runner is already active, a token of the same generation joins that
                        // runner's token set, and a token of another generation gets notifyDone.
                        // For example, with generation 2 running, a new generation-2 token is
                        // added to the set, while a generation-3 token is not started. The set is
                        // created below holding one token, so next() finds an entry for runners
                        // registered here.
                        if (processor.findRunning(workSpecId) != null) {
                            @Suppress("UNCHECKED_CAST")
                            val tokens = processor.workIds.get(workSpecId) as MutableSet<StartToken>
                            if (tokens.iterator().next().id.generation == id.generation) {
                                tokens.add(token)
                                WorkLogger.get().debug(WorkProcessor.TAG, "Work " + id + " is already enqueued for processing")
                            } else {
                                processor.notifyDone(id)
                            }
                            return
                        }
                        // A token whose generation differs from the stored spec's generation is
                        // not run.
                        if (spec.generation != id.generation) {
                            processor.notifyDone(id)
                            return
                        }
                        val builder = y00(
                            processor.context,
                            processor.configuration,
                            processor.taskExecutor,
                            processor,
                            processor.database,
                            spec,
                            tags
                        )
                        if (extras != null) {
                            builder.U = extras
                        }
                        // Building the runner, its future and its listener, and recording them,
                        // all happen under the lock. Concurrent starts for the same id therefore
                        // see either no runner or a fully registered one.
                        val runner = WorkerRunner(builder)
                        val dispatcher = runner.taskExecutor.dispatcher
                        val job = Jobs.newJob()
                        val future = android.support.v4.media.session.b_2.n(
                            Contexts.combine(dispatcher, job),
                            RunWorkerBlock(runner, null, 1)
                        )
                        // The kind-15 listener receives this processor, the future and the runner,
                        // and it runs on the main executor when the future completes.
                        val listener = TaskRunner(processor, future, runner, 15)
                        val executor = processor.taskExecutor.mainExecutor
                        future.delegate.addListener(listener, executor)
                        // The listener also synchronizes on processor.lock. When it runs on
                        // another thread, it waits until these puts finish and only then looks for
                        // the runner to clean up.
                        processor.running.put(workSpecId, runner)
                        val tokens = HashSet<StartToken>()
                        tokens.add(token)
                        processor.workIds.put(workSpecId, tokens)
                    }
                    WorkLogger.get().debug(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.simpleName + ": processing " + id
                    )
                }
            }
            17 -> {
                // Loads emoji font metadata on the given pool. The loader's executor is set under
                // the loader's lock before load starts, and LoadCallback wraps the callback
                // together with the same pool.
                val task: EmojiInitTask = first as EmojiInitTask
                val callback: CallbackSupport = second as CallbackSupport
                val threadPoolExecutor: ThreadPoolExecutor =
                    third as ThreadPoolExecutor
                try {
                    val config = SharedHelpers.findFontProviderConfig(task.context)
                    // A missing font provider config is turned into an exception so that it goes
                    // through the same failure path as a load error.
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val loader = config.loader as FontMetadataLoader
                    synchronized(loader.lock) {
                        loader.executor = threadPoolExecutor
                    }
                    loader.load(LoadCallback(callback, threadPoolExecutor))
                } catch (th: Throwable) {
                    // On any throwable, the callback is told about the failure and the pool passed
                    // in is shut down here.
                    callback.onFailed(th)
                    threadPoolExecutor.shutdown()
                }
            }
            18 -> {
                val multiTaskHelper: MultiTaskHelper =
                    first as MultiTaskHelper
                val intent = second as Intent?
                @Suppress("UNCHECKED_CAST")
                val completion: TaskCompletionSource<Any?> =
                    third as TaskCompletionSource<Any?>
                // The completion source is set in finally, so a waiter is released even when
                // handleIntent throws. That exception still propagates out of run().
                try {
                    multiTaskHelper.handleIntent(intent)
                } finally {
                    completion.setResult(null)
                }
            }
            19 -> {
                releaseAudioTrack()
            }
            20 -> {
                val handler = first as NativeLoginHandler
                val request = second as LoginRequest
                val extras = third as Bundle?
                try {
                    handler.processExtras(request, extras)
                    handler.completeLogin(request, extras, null)
                } catch (e: SdkException) {
                    handler.completeLogin(request, null, e)
                }
            }
            21 -> {
                val handler = first as WebLoginHandler
                val request = second as LoginRequest
                val extras = third as Bundle?
                try {
                    handler.processExtras(request, extras)
                    handler.onComplete(request, extras)
                } catch (e: ServiceException) {
                    val error = e.requestError
                    handler.onError(request, error.errorType, error.errorMessage(), error.errorCode.toString())
                } catch (e: SdkException) {
                    handler.onError(request, null, e.message, null)
                }
            }
            22 -> {
                // Sends an error with no details object. When the callback is null, nothing
                // happens.
                val resultCallback: MethodResult? = first as MethodResult?
                val code = second as String?
                val message = third as String?
                resultCallback?.error(code, message, null)
            }
            23 -> {
                // Forwards a client certificate request over the registrar's messenger on a fixed
                // channel, with the client, view and request as the message arguments.
                val client: WebClientBridge = first as WebClientBridge
                val view: WebView = second as WebView
                val request: ClientCertRequest = third as ClientCertRequest
                val api = client.api
                val reply = LambdaCallback(13)
                val componentHolder: ComponentHolder = api.registrar
                // If the client is not registered in the instance registry, no message is sent and
                // the missing-instance error is reported instead.
                if (!componentHolder.instanceRegistry.containsInstance(client)) {
                    Errors.report(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val messenger = componentHolder.messenger
                    val codec = componentHolder.codec()
                    // A new MultiTaskHelper is built for each call with the channel name, and the
                    // registrar's codec encodes the three arguments in the order listed.
                    MultiTaskHelper(
                        messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest",
                        codec,
                        null
                    ).sendEncodedValue(ListUtils.listOfItems(client, view, request), ReplyHandler(reply, 22))
                }
            }
            24 -> {
                // Follows the same path as kind 23 on the requestLoading channel with a resource
                // request, and the reply is handled by ReplyHandler mode 23 instead of 22.
                val client: WebClientBridge = first as WebClientBridge
                val view: WebView = second as WebView
                val request: WebResourceRequest = third as WebResourceRequest
                val api = client.api
                val reply = LambdaCallback(13)
                val componentHolder: ComponentHolder = api.registrar
                if (!componentHolder.instanceRegistry.containsInstance(client)) {
                    Errors.report(
                        "missing-instance-error",
                        "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val messenger = componentHolder.messenger
                    val codec = componentHolder.codec()
                    MultiTaskHelper(
                        messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading",
                        codec,
                        null
                    ).sendEncodedValue(ListUtils.listOfItems(client, view, request), ReplyHandler(reply, 23))
                }
            }
            25 -> {
                // Hands the bitmap and the optional frame info to the relay's target. The cast
                // throws if that target is not a BitmapConsumer.
                val relay: BitmapRelay = first as BitmapRelay
                val bitmap: Bitmap = second as Bitmap
                val frame = third as FrameInfo?
                (relay.target as BitmapConsumer).accept(bitmap, frame)
            }
            else -> {
                // Handles an export error in one of two ways. It either restarts the export, or
                // records the processed inputs, encoder names and error in the result builder,
                // notifies the listeners and the metrics collector, and then resets the
                // transformer.
                val transformerInternal: TransformerInternal = first as TransformerInternal
                val processedInputs: ListBuilder = second as ListBuilder
                val exportException: ExportException = third as ExportException
                val componentListener = transformerInternal.componentListener
                val inputs = processedInputs.build()
                val encoderFactory = transformerInternal.encoderFactory
                val audioEncoderName = encoderFactory.audioEncoderName as String?
                val videoEncoderName = encoderFactory.videoEncoderName as String?
                val transformer: z4.l1_2 = componentListener.transformer as z4.l1_2
                val resultBuilder = transformer.exportResultBuilder
                // For error code 7003 while transformerState is 5 or 6, or while the export is resumed,
                // pending work is cleared and a fresh connect starts. The branch returns without
                // merging items or notifying anyone.
                if (exportException.errorCode == 7003) {
                    val transformerState = transformer.transformerState
                    if (transformerState == 5 || transformerState == 6 || transformer.isExportResumed()) {
                        // The muxer wrapper and the internal reference are cleared and the state
                        // is set back to 0 before startInternal runs again.
                        transformer.remuxingMuxerWrapper = null
                        transformer.transformerInternal = null
                        resultBuilder.l()
                        resultBuilder.m = 6
                        transformer.transformerState = 0
                        val composition = transformer.composition!!
                        // The restart needs a non-null outputFilePath and composition. A null in
                        // either throws before startInternal is called.
                        transformer.startInternal(
                            composition,
                            z4.a1_2(
                                Objects.requireNonNull(transformer.outputFilePath),
                                transformer.muxerFactory,
                                transformer.componentListener,
                                0,
                                null
                            ),
                            transformer.componentListener,
                            0L
                        )
                        return
                    }
                }
                // The processed inputs are appended to whatever the result builder already holds.
                resultBuilder.o.addAll(inputs)
                // Encoder names overwrite the builder only when present, so a null keeps the previous value.
                if (audioEncoderName != null) {
                    resultBuilder.b = audioEncoderName
                }
                if (videoEncoderName != null) {
                    resultBuilder.e = videoEncoderName
                }
                // The exception is stored and the watchdog stopped before the result is built, so
                // the built result carries this exception.
                resultBuilder.q = exportException
                transformer.stopWatchdog()
                val exportResult = resultBuilder.j()
                val listeners = transformer.listeners
                val notifyTask = NotifyTask(transformer, exportResult, exportException)
                // The listeners receive a NotifyTask that carries the transformer, the built
                // result and the exception.
                listeners.e(-1, notifyTask)
                if (transformer.canCollectEditingMetrics()) {
                    val progressHolder = ha_2('\u0000', 17)
                    // The progress defaults to -1 and is taken from the holder only when getProgress
                    // returns 2.
                    val progress = if (transformer.getProgress(progressHolder) == 2) progressHolder.b else -1
                    // The non-null assertion relies on a metrics collector existing whenever
                    // canCollectEditingMetrics returns true.
                    val metricsCollector = transformer.editingMetricsCollector!!
                    metricsCollector.onExportError(progress, exportException, exportResult, transformer.isExportResumed())
                }
                // The transformer state and TransformerInternal are reset only after the listeners and
                // the metrics collector have seen the error.
                transformer.transformerState = 0
                transformer.transformerInternal = null
            }
        }
    }
}
