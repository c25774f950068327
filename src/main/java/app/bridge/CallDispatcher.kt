/*
 * Routes many unrelated callback and channel interfaces through one class: each override casts
 * `target` to the type it needs, and `onComplete`, `onMethodCall` and `onSuccess` choose a branch
 * by `kind`. The rest of the overrides ignore `kind` and serve a single purpose each: loading a
 * float32 model file and feeding its rule entries on, posting a gzipped JSON batch over HTTP,
 * bridging a coroutine `Deferred` to a completer, and unpacking a key-event reply. Callers must
 * pair each `kind` with a `target` of the matching type, or the cast in that branch throws
 * `ClassCastException`. For `attest`, `onMethodCall` builds a second `CallDispatcher` with kind 4,
 * so a Play Integrity prepare success comes back through `onSuccess` to a `SuccessCallback`.
 */
package app.bridge

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.location.Location
import android.os.Build
import android.util.Log

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl

import c3.z_2

import com.google.android.gms.internal.ads.pc_2
import com.google.android.gms.internal.play_billing.e2_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.StandardIntegrityManager

import ih.s_2

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import java.util.regex.Pattern
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import m2.u_2

import okhttp3.Call
import okhttp3.EventListener

import org.json.JSONException
import org.json.JSONObject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

import app.util.MultiTaskHelper

/**
 * `target` is the object each callback is forwarded to and is cast per method. `kind` selects the
 * branch only in `onComplete`, `onMethodCall` and `onSuccess`, and several kinds share one target
 * type.
 */
class CallDispatcher(
    val target: Any,
    val kind: Int,
) : OnSuccessListener<Any?>,
    ch.p_2,
    ch.c_2,
    y.i_2,
    f8.l,
    OnCompleteListener<Any?>,
    OnFailureListener,
    u_2,
    EventListener.Factory {
    /**
     * Every call receives the same `target` object as its event listener, so one listener instance
     * sees events from all calls made through this factory.
     */
    override fun create(call: Call): EventListener = target as EventListener

    /**
     * Parses the model file into named tensors, renames the keys, builds a `g8.b_2` from them, and
     * then hands every `g8.c_2` entry in `target` a rule file, either after a download or
     * directly. Any failure on the way leaves the model null, and then no entry is touched.
     */
    override fun a(file: File) {
        val entries = target as ArrayList<g8.c_2>

        // Model file layout: 4-byte little-endian JSON length, a JSON map of tensor shapes, then float32 data.
        var weights: HashMap<String, g8.a_2>? = null
        // When `q8.a_2.b` returns true for `g8.f_2`, parsing is skipped entirely, so `weights`
        // stays null.
        if (!q8.a_2.b(g8.f_2::class.java)) {
            try {
                val stream = FileInputStream(file)
                // `available()` serves as the file size here, so the whole file is read into one
                // array of that length.
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                // The first 4 bytes give the JSON length. For example, a length of 10 places the
                // JSON at bytes 4–13, and tensor data then starts at offset 14.
                if (available >= 4) {
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonLength = header.int
                    var offset = jsonLength + 4
                    // A file shorter than its header plus JSON leaves `weights` null instead of
                    // throwing.
                    if (available >= offset) {
                        val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                        val names = json.names()
                        val count = names.length()
                        val keys = arrayOfNulls<String>(count)
                        for (i in 0 until count) {
                            keys[i] = names.getString(i)
                        }
                        // Tensor data is read in ascending key order, so the float blocks in the
                        // file must follow the sorted names. With keys "b" and "a", the first
                        // block belongs to "a".
                        if (count > 1) {
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, g8.a_2>()
                        var complete = true
                        for (key in keys) {
                            if (key == null) {
                                continue
                            }
                            val shapeArray = json.getJSONArray(key)
                            val dims = shapeArray.length()
                            val shape = IntArray(dims)
                            // The element count is the product of the dimensions. Shape [2, 3]
                            // gives 6 floats, which is 24 bytes.
                            var size = 1
                            for (i in 0 until dims) {
                                shape[i] = shapeArray.getInt(i)
                                size *= shape[i]
                            }
                            val byteCount = size * 4
                            val end = offset + byteCount
                            // If any tensor would run past the end of the file, the whole map is
                            // discarded, not just that tensor.
                            if (end > available) {
                                complete = false
                                break
                            }
                            val data = ByteBuffer.wrap(bytes, offset, byteCount)
                            data.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = g8.a_2(shape)
                            // The byte window is read as little-endian floats, and exactly `size`
                            // of them are copied into the new tensor.
                            data.asFloatBuffer().get(tensor.c, 0, size)
                            parsed[key] = tensor
                            // Advancing `offset` makes the next tensor start right after this
                            // one's data, with no padding between blocks.
                            offset = end
                        }
                        if (complete) {
                            weights = parsed
                        }
                    }
                }
            } catch (e: Exception) {
                // An unreadable file leaves the weights unset.
            } catch (e: Throwable) {
                // Errors that are not `Exception`s are handed to `q8.a_2.a` and not swallowed
                // silently.
                q8.a_2.a(g8.f_2::class.java, e)
            }
        }

        val actualWeights =
            if (weights == null) {
                null
            } else {
                // Each key found in `g8.b_2.m` is replaced by its mapped value, and other keys are
                // kept as they are. For example, with a mapping "x" to "y", the tensor read as "x"
                // is stored under "y".
                val renamedParams = HashMap<String, g8.a_2>()
                val reverseFeatures =
                    if (!q8.a_2.b(g8.b_2::class.java)) {
                        try {
                            g8.b_2.m
                        } catch (e: Throwable) {
                            q8.a_2.a(g8.b_2::class.java, e)
                            null
                        }
                    } else {
                        null
                    }
                var renameFailed = false
                for (entry in weights.entries) {
                    val mappedKey =
                        if (reverseFeatures!!.containsKey(entry.key)) {
                            reverseFeatures[entry.key]
                        } else {
                            entry.key
                        }
                    // A key that maps to null aborts the rename, and the whole weights map becomes
                    // null.
                    if (mappedKey == null) {
                        renameFailed = true
                        break
                    }
                    renamedParams[mappedKey] = entry.value
                }
                if (renameFailed) null else renamedParams
            }

        val model =
            if (actualWeights != null) {
                try {
                    // If building g8.b_2 fails, model stays null and no entries are
                    // processed.
                    g8.b_2(actualWeights)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

        // With no model, the method returns without touching any entry.
        if (model != null) {
            for (entry in entries) {
                val useCase = entry.a
                // The cache file name joins two entry fields with underscores and a "_rule"
                // suffix. For example, "A" and 2 give "A_2_rule".
                val ruleKey = "${useCase}_${entry.d}_rule"

                val url = entry.c
                val callback = FileCallback(6, entry, model)
                val modelFile = File(g8.f_2.b(), ruleKey)
                // A download runs only when a URL exists and the file is not cached yet. Otherwise
                // the callback gets the local path straight away, whether or not the file is
                // there.
                if (url != null && !modelFile.exists()) {
                    // The same `FileCallback` handles both the downloaded and the cached path, so
                    // what follows sees one entry point.
                    val task = f8.m_2(url, modelFile, callback)
                    task.execute()
                } else {
                    callback.a(modelFile)
                }
            }
        }
    }

    override fun b(
        timeUs: Long,
        data: l2.u_2,
    ) {
        // Forwards the timestamp and data together with the target's `L` field to `o3.a_2.f`.
        o3.a_2.f(timeUs, data, (target as i4.h_2).L)
    }

    /**
     * POSTs a gzipped JSON batch and turns every outcome into a `z_2` of status code, optional
     * redirect URL and wait time in milliseconds. Write failures become synthetic 500 or 400 codes
     * instead of exceptions.
     */
    @Throws(IOException::class)
    fun send(request: sb.e_2): z_2 {
        val config = target as i9.b_2
        val url = request.b as URL
        d8.u_2.r("CctTransportBackend").let {
            if (Log.isLoggable(it, Log.INFO)) {
                Log.i(it, String.format("Making request to: %s", url))
            }
        }
        val connection = url.openConnection() as HttpURLConnection
        connection.connectTimeout = 30000
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // `i9.b_2` config.
        connection.readTimeout = config.g
        connection.doOutput = true
        // Redirects are not followed automatically. A 301, 302 or 307 is returned to the caller
        // together with its `Location` URL.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.d as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // The `use` blocks close the gzip stream first and the connection stream after it, so
            // the gzip trailer is written before the response is read.
            connection.outputStream.use { os ->
                GZIPOutputStream(os).use { gzos ->
                    val encoderConfig = config.a
                    val batch = request.c as j9.i_2
                    val writer = BufferedWriter(OutputStreamWriter(gzos))
                    val settings = encoderConfig.b as fe.d_2
                    val encoder = fe.e_2(writer, settings.a, settings.b, settings.c, settings.d)
                    encoder.f(batch)
                    encoder.h()
                    // The writer buffers on top of the gzip stream, so it must be flushed or the
                    // tail of the JSON would never reach the compressor.
                    encoder.b.flush()
                }
            }
        } catch (e: ConnectException) {
            d8.u_2.j(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return z_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            d8.u_2.j(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return z_2(500, null, 0L)
        } catch (e: de.b_2) {
            d8.u_2.j(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return z_2(400, null, 0L)
        } catch (e: IOException) {
            d8.u_2.j(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return z_2(400, null, 0L)
        }

        // The status is read only after the whole body has been written and the streams closed.
        val responseCode = connection.responseCode
        d8.u_2.r("CctTransportBackend").let {
            if (Log.isLoggable(it, Log.INFO)) {
                Log.i(it, String.format("Status Code: %d", responseCode))
            }
        }
        d8.u_2.f("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        d8.u_2.f("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))

        if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP ||
            responseCode == HttpURLConnection.HTTP_MOVED_PERM ||
            responseCode == 307
        ) {
            val redirect = connection.getHeaderField("Location")
            return z_2(responseCode, URL(redirect), 0L)
        }
        // Every status other than 200 and the three redirect codes is returned with no URL and a
        // wait time of 0.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return z_2(responseCode, null, 0L)
        }

        return connection.inputStream.use { inputStream ->
            val input =
                if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
            input.use { stream ->
                val nextRequestWaitMillis = j9.m_2.a(BufferedReader(InputStreamReader(stream))).a
                z_2(responseCode, null, nextRequestWaitMillis)
            }
        }
    }

    /**
     * Registers a completion handler that gets the completer and the deferred, and returns a fixed
     * label string as the description of the future.
     */
    override fun d(completer: futures.FutureCompleter<Any?>): Any {
        val deferred: Job = target as Deferred<*>
        deferred.invokeOnCompletion(d5.a_2(0, completer, deferred))
        return "Deferred.asListenableFuture"
    }

    /**
     * A null message, or one whose JSON lacks a boolean "handled", counts as unhandled. The reply
     * is still sent in both cases.
     */
    override fun j(message: Any?) {
        val keyEventReply = target as lh.n_2
        var isEventHandled = false
        if (message != null) {
            try {
                isEventHandled = (message as JSONObject).getBoolean("handled")
            } catch (e: JSONException) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
            }
        }
        (keyEventReply.b as pc_2).d(isEventHandled)
    }

    /**
     * Kind 22 reports a boolean on analytics collection. Kinds 27, 28 and the rest forward task
     * success or failure to a callback, with the exception converted by `vm.b_2.L`.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            22 -> {
                val reply = (target as i7.b_2).a
                // A failed task and a null result produce the same error reply.
                if (!task.isSuccessful) {
                    reply.error(
                        e2_2.e(3),
                        e2_2.c(3),
                        null,
                    )
                    return
                }
                val result = task.result as fc.g_2?
                if (result != null) {
                    val status = result.a.b
                    // True only when a status exists and either of its two flags is set.
                    val isAnalyticsCollectionExpected =
                        status != null &&
                            (status.a || status.b)
                    reply.success(isAnalyticsCollectionExpected)
                } else {
                    reply.error(
                        e2_2.e(3),
                        e2_2.c(3),
                        null,
                    )
                }
            }

            27 -> {
                val callback = target as s_2
                if (task.isSuccessful) {
                    // Kind 27 signals success without a payload.
                    callback.b()
                } else {
                    callback.a(vm.b_2.L(task.exception))
                }
            }

            // Kind 28 and the default branch convert the result the same way but use different
            // callback types.
            28 -> {
                val callback = target as s_2
                if (task.isSuccessful) {
                    callback.success(wa.j_2.x(task.result as xd.h0_2))
                } else {
                    callback.a(vm.b_2.L(task.exception))
                }
            }

            else -> {
                val callback = target as ih.r_2
                if (task.isSuccessful) {
                    callback.success(wa.j_2.x(task.result as xd.h0_2))
                } else {
                    callback.a(vm.b_2.L(task.exception))
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        // The exception itself is ignored. After logging, error code 2 is passed to the listener.
        target as LocationResultListener
        Log.e("Geolocator", "Error trying to get last the last known GPS location")
        target.onError(2)
    }

    /**
     * Kind 0 handles app-update calls, 1 handles sharing, 2 handles video export, and any other
     * kind handles integrity attestation. Unknown method names get `notImplemented`.
     */
    override fun onMethodCall(
        call: channel.MethodCall,
        result: reply.MethodResult,
    ) {
        when (kind) {
            0 -> {
                val manager = target as AppUpdateManager
                when (call.method) {
                    "getInfo" -> {
                        try {
                            val pm = manager.activity.packageManager
                            // From Android P on, signing-certificate info is requested. Older
                            // versions fall back to the deprecated signature flag.
                            val pi =
                                pm.getPackageInfo(
                                    manager.activity.packageName,
                                    if (android.os.Build.VERSION.SDK_INT >=
                                        android.os.Build.VERSION_CODES.P
                                    ) {
                                        android.content.pm.PackageManager.GET_SIGNING_CERTIFICATES
                                    } else {
                                        @Suppress("DEPRECATION")
                                        android.content.pm.PackageManager.GET_SIGNATURES
                                    },
                                )
                            result.success(
                                mapOf(
                                    Pair("versionName", pi.versionName ?: ""),
                                    Pair("versionCode", AppUpdateManager.versionCodeOf(pi)),
                                    Pair("packageName", manager.activity.packageName),
                                    Pair("installedAbi", manager.selectAbi()),
                                    Pair("supportedAbis", Build.SUPPORTED_ABIS.toList()),
                                    Pair("canInstall", manager.canInstallPackages()),
                                ),
                            )
                        } catch (e: Exception) {
                            // Any failure while gathering package info is reported with the code
                            // `INFO_UNAVAILABLE`.
                            result.error(
                                "INFO_UNAVAILABLE",
                                "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0646\u0633\u062e\u0647\u0654 \u0646\u0635\u0628\u200c\u0634\u062f\u0647 \u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u0634\u062f.",
                                null,
                            )
                        }
                    }

                    "installVerifiedApk" -> {
                        val path = call.argument<String>("path")
                        val expectedSha256 = call.argument<String>("sha256")
                        val version = call.argument<String>("versionName")
                        // Any numeric type is accepted for the version code and widened to `Long`.
                        val code = call.argument<Number>("versionCode")?.toLong()
                        val abi = call.argument<String>("abi")
                        // The request is rejected if the update was cancelled or any of the five
                        // arguments is missing.
                        if (manager.cancelled || path == null || expectedSha256 == null || version == null || code == null || abi == null) {
                            result.error(
                                "INVALID_UPDATE",
                                "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0641\u0627\u06cc\u0644 \u0646\u0635\u0628 \u06a9\u0627\u0645\u0644 \u0646\u06cc\u0633\u062a.",
                                null,
                            )
                        } else {
                            // The method returns here without replying. `result` is handed to
                            // `CallbackRunnable`, which runs on `manager.executor`.
                            manager.executor.execute(
                                CallbackRunnable(
                                    manager,
                                    path,
                                    expectedSha256,
                                    version,
                                    code,
                                    abi,
                                    result,
                                ),
                            )
                        }
                    }

                    "openInstallSettings" -> {
                        try {
                            // Below Android O no settings screen is opened, but the call still
                            // reports success with null.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                manager.activity.startActivity(
                                    android.content.Intent(
                                        android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                        android.net.Uri.parse("package:${manager.activity.packageName}"),
                                    ),
                                )
                            }
                            result.success(null)
                        } catch (e: Exception) {
                            result.error(
                                "SETTINGS_UNAVAILABLE",
                                "\u0635\u0641\u062d\u0647\u0654 \u0627\u062c\u0627\u0632\u0647\u0654 \u0646\u0635\u0628 \u0628\u0627\u0632 \u0646\u0634\u062f.",
                                null,
                            )
                        }
                    }

                    else -> {
                        result.notImplemented()
                        return
                    }
                }
            }

            1 -> {
                val activity = (target as ShareHandler).activity
                if (call.method != "shareToApp") {
                    result.notImplemented()
                    return
                }
                try {
                    // An unrecognised target gives an empty list, so no app is started and the
                    // reply is `false`.
                    val packages =
                        when (call.argument<String>("target")) {
                            "instagram" -> listOf("com.instagram.android")
                            "telegram" ->
                                listOf(
                                    "org.telegram.messenger",
                                    "org.telegram.messenger.web",
                                )

                            "whatsapp" -> listOf("com.whatsapp", "com.whatsapp.w4b")
                            else -> emptyList()
                        }
                    // A missing text becomes an empty string. Present text passes through
                    // `ml.n_2.F0` with 12000.
                    val text = call.argument<String>("text")?.let { ml.n_2.F0(12000, it) } ?: ""
                    // `imagePath` takes precedence over `filePath`.
                    val sharedPath = call.argument<String>("imagePath") ?: call.argument<String>("filePath")
                    val mimeType = call.argument<String>("mimeType") ?: "application/octet-stream"
                    val intent = Intent(Intent.ACTION_SEND)
                    // The type stays text/plain unless a file is attached, and only then is the
                    // requested MIME type applied.
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, text)
                    if (sharedPath != null) {
                        // Only files inside the app's share cache folder may be handed to other apps.
                        val folder = File(activity.cacheDir, "harbor-share").canonicalFile
                        val source = File(sharedPath).canonicalFile
                        require(source.path.startsWith("${folder.path}${File.separator}"))
                        // The file must be between 1 byte and 20 MiB (20 shl 20 = 20,971,520
                        // bytes), so empty files are refused.
                        require(source.isFile && source.length() in 1..(20L shl 20))
                        // A failed `require` throws `IllegalArgumentException`, which the outer
                        // catch turns into `SHARE_UNAVAILABLE`.
                        require(
                            mimeType in
                                setOf(
                                    "image/png",
                                    "image/jpeg",
                                    "application/pdf",
                                    "text/plain",
                                    "application/octet-stream",
                                ),
                        )
                        val uri =
                            h0.c_2.getUriForFile(
                                activity,
                                "${activity.packageName}.harbor.files",
                                source,
                            )
                        intent.type = mimeType
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        // The clip data and the read-permission flag give the receiving app read
                        // access to the content URI.
                        intent.clipData =
                            ClipData.newUri(
                                activity.contentResolver,
                                "Harbor",
                                uri,
                            )
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    var opened = false
                    // Packages are tried in list order and the first that starts wins. If the
                    // first of two package names is not installed, `ActivityNotFoundException`
                    // moves on to the second.
                    for (packageName in packages) {
                        try {
                            // Copying the intent keeps `setPackage` from changing the shared
                            // template between attempts.
                            activity.startActivity(Intent(intent).setPackage(packageName))
                        } catch (e: ActivityNotFoundException) {
                            continue
                        }
                        opened = true
                        break
                    }
                    // Replies whether any app was opened. Other errors from `startActivity` fall
                    // through to the outer catch.
                    result.success(opened)
                } catch (error: Exception) {
                    result.error("SHARE_UNAVAILABLE", "Share could not be opened", null)
                }
                return
            }

            2 -> {
                val videoExporter = target as MultiTaskHelper
                if (call.method == "cancel") {
                    videoExporter.cancel()
                    result.success(null)
                    return
                } else if (call.method == "export") {
                    // A non-null `second` field is treated as an export in progress, so a new
                    // export is refused with `BUSY`.
                    if (videoExporter.second != null) {
                        result.error("BUSY", null, null)
                        return
                    }

                    val source = call.argument<String>("source")?.let(::File)
                    val destination = call.argument<String>("target")?.let(::File)
                    // Missing times default to -1 and a missing `maxBytes` defaults to 0, so all
                    // three fail the validation below.
                    val startMs = call.argument<Number>("startMs")?.toLong() ?: -1L
                    val endMs = call.argument<Number>("endMs")?.toLong() ?: -1L
                    val maxBytes = call.argument<Number>("maxBytes")?.toLong() ?: 0L
                    if (source == null ||
                        !source.isFile ||
                        destination == null ||
                        destination.exists() ||
                        startMs < 0 ||
                        endMs - startMs !in (3 * 1000L)..(30 * 1000L) ||
                        maxBytes <= 0
                    ) {
                        result.error("INVALID_VIDEO", null, null)
                        return
                    }
                    // Destination and result are stored before `exportVideo`, so they are already
                    // set if `finishExport(false)` runs after an exception.
                    videoExporter.fourth = destination
                    videoExporter.third = result
                    try {
                        videoExporter.exportVideo(
                            source,
                            destination,
                            startMs,
                            endMs,
                            maxBytes,
                        )
                    } catch (e: Exception) {
                        videoExporter.finishExport(false)
                    }
                } else {
                    result.notImplemented()
                    return
                }
            }

            else -> {
                val attestor = target as IntegrityAttestor
                if (call.method != "attest") {
                    result.notImplemented()
                    return
                }
                // A project value that is not numeric becomes null and is rejected together with
                // zero and negative numbers.
                val project = call.argument<String>("project")?.toLongOrNull()
                val hash = call.argument<String>("hash")
                if (project == null ||
                    project <= 0 ||
                    hash == null ||
                    !Pattern.compile("[A-Za-z0-9_-]{43}").matcher(hash).matches()
                ) {
                    result.error("INVALID_REQUEST", null, null)
                    return
                }

                val cachedProvider = attestor.tokenProvider
                val cachedProject = attestor.cachedProjectNumber
                // A cached token provider is reused only when it was prepared for the same project
                // number. Otherwise a new one is prepared.
                if (cachedProject == null || cachedProject != project || cachedProvider == null) {
                    attestor.integrityManager
                        .prepareIntegrityToken(
                            StandardIntegrityManager.PrepareIntegrityTokenRequest
                                .builder()
                                .setCloudProjectNumber(project)
                                .build(),
                        ).addOnSuccessListener(CallDispatcher(SuccessCallback(attestor, project, hash, result, 0), 4))
                        .addOnFailureListener(LocationResultListener(result, 0))
                    return
                }

                // With a matching cached provider, the token is requested directly without a new
                // prepare step.
                attestor.requestToken(cachedProvider, hash, result)
            }
        }
    }

    /**
     * Routes a success value by `kind`. Kinds 4 and 19 share `SuccessCallback`, 5 and 14 share
     * `ResultDispatcher`, and 12, 15 and 16 share `d1.f_2`.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            4 -> (target as SuccessCallback).invoke(value)

            5 -> (target as ResultDispatcher).invoke(value)

            // Kinds 7, 8 and 9 pass the value, together with a typed target, to static helpers of
            // `CredentialProviderPlayServicesImpl`.
            7 ->
                CredentialProviderPlayServicesImpl.`$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc`(
                    target as c1.e_2,
                    value,
                )

            8 ->
                CredentialProviderPlayServicesImpl.`$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8`(
                    target as c1.g_2,
                    value,
                )

            9 ->
                CredentialProviderPlayServicesImpl.`$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y`(
                    target as c1.i_2,
                    value,
                )

            12 -> (target as d1.f_2).invoke(value)

            14 -> (target as ResultDispatcher).invoke(value)

            15 -> (target as d1.f_2).invoke(value)

            16 -> (target as d1.f_2).invoke(value)

            19 -> (target as SuccessCallback).invoke(value)

            23 -> {
                val locationClient = target as i7.e_2
                // Kind 23 ignores the value and calls `h` with the client's own `f` field.
                locationClient.h(locationClient.f)
            }

            else -> (target as LocationResultListener).a(value as Location?)
        }
    }
}
