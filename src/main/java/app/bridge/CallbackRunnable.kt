/*
 * Checks a downloaded APK through manager.verifyDownloadedApk against the expected hash, version
 * name, ABI and version code. It then posts one TaskRunner to the main looper, carrying either the
 * verified file or the failure.
 */
package app.bridge

import android.os.Handler
import android.os.Looper

import app.tasks.TaskRunner

/**
 * Verifies a downloaded update APK off the main thread, then starts its install on the main thread
 * (TaskRunner kind 3); a failed check is replied there as VERIFICATION_FAILED (TaskRunner kind 22).
 */
class CallbackRunnable(
    val manager: AppUpdateManager,
    val path: String,
    val sha256: String,
    val versionName: String,
    val versionCode: Long,
    val abi: String,
    val result: reply.MethodResult,
) : Runnable {
    override fun run() {
        // The Handler is bound to the main looper, so only the reply runs on the UI thread and the
        // check stays on the caller's thread.
        val mainHandler = Handler(Looper.getMainLooper())
        try {
            val file = manager.verifyDownloadedApk(path, sha256, versionName, abi, versionCode)
            mainHandler.post(TaskRunner(manager, result, file, 3))
        } catch (e: Exception) {
            // Every Exception from the check ends here as the reply, and e.message may be null.
            mainHandler.post(TaskRunner(result, "VERIFICATION_FAILED", e.message, 22))
        }
    }
}
