// Stand-in for Media3's Transformer (renamed z4.l1_2): no media pipeline; an export copies the first item's source.
package z4

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.internal.ads.ha_2
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

/** Built by [k1_2] from its fields a, d, e, f, g, h, i, j, k, l, m, n, o, p, q, in that order. */
class l1_2(
    private val appContext: Context?,
    request: TransformationRequest,
    audioProcessors: Any?,
    videoEffects: Any?,
    removeAudio: Any?,
    removeVideo: Any?,
    listeners: ListenerSet,
    maxDelayBetweenMuxerSamplesMs: Long,
    assetLoaderFactory: Any?,
    encoderFactory: Any?,
    muxerFactory: MuxerFactory,
    looper: Looper,
    private val usePlatformDiagnostics: Boolean,
    debugViewProvider: Any?,
    clock: Any?
) {
    /** The application thread: every call must come from it. */
    @JvmField
    val l: Looper = looper

    /** Export timeout in ms (C.TIME_UNSET for none). */
    @JvmField
    val e: Long = maxDelayBetweenMuxerSamplesMs

    @JvmField
    val k: MuxerFactory = muxerFactory

    /** The export listeners, also handed to g() as the component listener. */
    @JvmField
    val p: ListenerSet = listeners

    @JvmField
    val q = ExportResultBuilder()

    @JvmField
    val y = MetricsCollector()

    /** The running export, null when none runs. */
    @JvmField
    var s: Session? = null

    /** The export watchdog (io.flutter.view.t_2), null when none runs. */
    @JvmField
    var z: Any? = null

    @JvmField
    var u: Composition? = null

    @JvmField
    var v: Composition? = null

    /** The output path. */
    @JvmField
    var w: String? = null

    /** Whether editing metrics are collected (platform diagnostics on API 35+). */
    fun b(): Boolean = usePlatformDiagnostics && Build.VERSION.SDK_INT >= 35

    /** Progress state: 0 not started, 3 unavailable (a copy reports no progress). [holder] is left as is. */
    fun d(holder: ha_2): Int = if (s == null) 0 else 3

    /** Stops the export watchdog, if one runs. */
    fun f() {
        val watchdog = z as io.flutter.view.t_2? ?: return
        (watchdog.d as ScheduledFuture<*>?)?.cancel(false)
        (watchdog.c as ScheduledExecutorService?)?.shutdownNow()
        z = null
    }

    /**
     * Starts the export on [l]: the first item's source is copied to the muxer's output path, then [listeners]
     * hear onCompleted, or onError if the copy fails.
     */
    fun g(composition: Composition?, muxer: a1_2, listeners: ListenerSet, initialTimestampOffsetUs: Long) {
        // Unlike Media3, nothing is decoded or encoded: the request, effects and encoder settings
        // given to the constructor, and initialTimestampOffsetUs, have no effect on the output.
        val handler = Handler(l)
        lateinit var session: Session
        val task = Runnable {
            if (s !== session) return@Runnable
            s = null
            f()
            try {
                val output = File(muxer.outputPath!!)
                copyFirstItem(composition!!, output)
                q.fileSizeBytes = output.length()
            } catch (e: Exception) {
                listeners.send { it.onError(e) }
                return@Runnable
            }
            listeners.send { it.onCompleted() }
        }
        session = Session(handler, task)
        s = session
        handler.post(task)
    }

    /** Ends the running export with [error] (the watchdog's timeout). */
    fun fail(error: Exception) {
        val session = s ?: return
        session.a()
        s = null
        f()
        p.send { it.onError(error) }
    }

    private fun copyFirstItem(composition: Composition, output: File) {
        // Only the first item of the first sequence is read; Media3 exports every item of every
        // sequence.
        val item = (composition.b[0] as a0_2).a[0] as z_2
        val uri = item.mediaItem.localConfiguration!!.uri
        val input = if (uri.scheme == "file") File(uri.path!!).inputStream()
        else appContext!!.contentResolver.openInputStream(uri)!!
        input.use { source -> output.outputStream().use { source.copyTo(it) } }
    }

    /** 0 full input; 1-4 a resumed export; 5-6 a trim optimization. */
    @JvmField
    var transformerState = 0

    /** The remuxing MuxerWrapper of a resumed export. */
    @JvmField
    var remuxingMuxerWrapper: Any? = null

    /** The running export ([s]). */
    var transformerInternal: Any?
        get() = s
        set(value) {
            s = value as Session?
        }

    val exportResultBuilder: ExportResultBuilder get() = q
    val composition: Composition? get() = u
    val outputFilePath: String? get() = w
    val muxerFactory: MuxerFactory get() = k
    val componentListener: ListenerSet get() = p
    val listeners: ListenerSet get() = p
    val editingMetricsCollector: MetricsCollector get() = y

    fun isExportResumed(): Boolean = transformerState in 1..4

    fun startInternal(composition: Composition, muxer: a1_2, listeners: ListenerSet, initialTimestampOffsetUs: Long) =
        g(composition, muxer, listeners, initialTimestampOffsetUs)

    /** The export has ended: its watchdog stops. */
    fun stopWatchdog() = f()

    fun canCollectEditingMetrics(): Boolean = b()

    fun getProgress(holder: ha_2): Int = d(holder)

    /** Transformer.Listener. */
    interface Listener {
        // Media3's onCompleted and onError also take the Composition and ExportResult, and its
        // onError an ExportException.
        fun onCompleted()

        fun onError(error: Exception)
    }

    /** ListenerSet: a adds a listener. */
    class ListenerSet {
        private val listeners = CopyOnWriteArrayList<Listener>()

        fun a(listener: Listener) {
            listeners.add(listener)
        }

        /**
         * Calls listeners at once on the caller's thread, and e drops eventFlag; Media3's
         * ListenerSet delivers on its looper.
         */
        fun send(event: (Listener) -> Unit) = listeners.forEach(event)

        /** sendEvent(eventFlag, event). */
        fun e(eventFlag: Int, event: (Listener) -> Unit) = send(event)
    }

    /** TransformerInternal: a cancels the export. */
    class Session(private val handler: Handler, private val task: Runnable) {
        /**
         * Only removes a copy still queued, so one already running completes; Media3 stops its
         * pipeline.
         */
        fun a() = handler.removeCallbacks(task)
    }

    /**
     * ExportResult.Builder: l resets it, j builds. m is the optimization result, o the processed inputs,
     * b and e the audio and video encoder names, q the export exception.
     */
    class ExportResultBuilder {
        @JvmField
        var fileSizeBytes = -1L
        @JvmField
        var m = 0
        @JvmField
        var o = collect.ListBuilder()
        @JvmField
        var b: String? = null
        @JvmField
        var e: String? = null
        @JvmField
        var q: Exception? = null

        fun l() {
            fileSizeBytes = -1L
            m = 0
            o = collect.ListBuilder()
            b = null
            e = null
            q = null
        }

        fun j() = ExportResult(fileSizeBytes, o.build(), b, e, m, q)
    }

    /** ExportResult. */
    class ExportResult(
        val fileSizeBytes: Long,
        val processedInputs: List<Any?>,
        val audioEncoderName: String?,
        val videoEncoderName: String?,
        val optimizationResult: Int,
        val exportException: Exception?
    )

    /** EditingMetricsCollector: e reports a cancelled export's progress (-1 when unknown). */
    class MetricsCollector {
        /**
         * Only logs; Media3's collector reports to the platform's MediaMetricsManager.
         */
        fun e(progress: Int) {
            Log.d("EditingMetrics", "Export cancelled, progress $progress")
        }

        fun onExportError(progress: Int, error: Exception, result: ExportResult, exportResumed: Boolean) {
            Log.d("EditingMetrics", "Export failed (${result.optimizationResult}), progress $progress: $error")
        }
    }
}
