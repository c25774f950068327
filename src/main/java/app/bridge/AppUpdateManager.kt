/*
 * Backs an app-update channel whose handler is registered at construction: it reports install
 * permission, chooses an ABI and vets a downloaded APK. verifyDownloadedApk runs its checks in a
 * fixed order: argument formats, then file location and size, then a streamed SHA-256, then
 * package, version, signers and native libraries. It throws at the first failure, so a returned
 * file has passed all of them. Another thread can set cancelled to stop the digest loop.
 */
package app.bridge

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process

import channel.MethodChannel

import com.jallevio.app.MainActivity

import java.io.File
import java.security.MessageDigest
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Pattern
import java.util.zip.ZipFile

import messaging.Messenger

/**
 * Native side of the `beheshti_plus/app_updates` channel: tells whether package installs are
 * allowed, picks the ABI of the running app and verifies downloaded update APKs.
 */
class AppUpdateManager(
    activity: MainActivity,
    binaryMessenger: Messenger,
) {
    val activity: Activity = activity
    val channel = MethodChannel(binaryMessenger, "beheshti_plus/app_updates")
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** When set, a running digest check stops with "Cancelled". */
    @Volatile var cancelled = false

    /** Set once the activity is destroyed; the installer is then no longer started. */
    @Volatile var disposed = false

    init {
        channel.setMethodCallHandler(CallDispatcher(this, 0))
    }

    /**
     * Before Android O there is no per-app install permission to check, so the answer is true
     * without asking.
     */
    fun canInstallPackages(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
            activity.packageManager.canRequestPackageInstalls()

    /** ABI whose Flutter library ships in the installed APKs, else the one matching this process. */
    fun selectAbi(): String {
        val apkPaths = listOf(activity.applicationInfo.sourceDir) +
            activity.applicationInfo.splitSourceDirs?.toList().orEmpty()
        val supported = LinkedHashSet<String>()
        for (path in apkPaths) {
            try {
                ZipFile(path).use { zip ->
                    for (abi in listOf("arm64-v8a", "armeabi-v7a")) {
                        if (zip.getEntry("lib/$abi/libapp.so") != null) {
                            supported.add(abi)
                        }
                    }
                }
            } catch (_: Exception) {
                // Archives that cannot be read are skipped.
            }
        }
        // One packaged ABI decides directly. With none or both, as in a universal APK carrying
        // both libraries, the process decides: a 64-bit process on a device listing arm64-v8a gets
        // arm64-v8a, a 32-bit one listing armeabi-v7a gets armeabi-v7a, and anything else gets an
        // empty string.
        if (supported.size == 1) return supported.first()
        return when {
            Process.is64Bit() && "arm64-v8a" in Build.SUPPORTED_ABIS -> "arm64-v8a"
            !Process.is64Bit() && "armeabi-v7a" in Build.SUPPORTED_ABIS -> "armeabi-v7a"
            else -> ""
        }
    }

    /**
     * Checks a downloaded APK in the update cache against the expected SHA-256 digest, version
     * name and code, ABI and the signers of the installed app, and returns its canonical file.
     */
    fun verifyDownloadedApk(
        tempFilePath: String,
        expectedSha256: String,
        expectedVersionName: String,
        abi: String,
        expectedVersionCode: Long,
    ): File {
        // Each require throws IllegalArgumentException. The digest must be 64 lowercase hex
        // characters, and uppercase is not accepted. The version name needs three dot-separated
        // groups of 1 to 4 digits, so 2.10.3 passes and 2.10 fails.
        require(Pattern.matches("[a-f0-9]{64}", expectedSha256))
        require(Pattern.matches("[0-9]{1,4}\\.[0-9]{1,4}\\.[0-9]{1,4}", expectedVersionName))
        require(abi in listOf("arm64-v8a", "armeabi-v7a") && abi in Build.SUPPORTED_ABIS)
        require(abi == selectAbi())

        // Canonical paths resolve symlinks and .. segments, so a path like
        // beheshti-updates/../x.apk fails the parent check below; only files directly inside that
        // folder pass.
        val downloads = File(activity.cacheDir, "beheshti-updates").canonicalFile
        val tempFile = File(tempFilePath).canonicalFile
        require(tempFile.parentFile == downloads && tempFile.isFile && tempFile.name.endsWith(".apk"))
        val size = tempFile.length()
        require(size in 1..(256L * 1024 * 1024))
        val digest = MessageDigest.getInstance("SHA-256")
        tempFile.inputStream().buffered().use { input ->
            val buffer = ByteArray(65_536)
            var eof = false
            // Reading also stops early when cancelled is set or the thread is interrupted. In that
            // case eof stays false and check throws IllegalStateException with Cancelled instead
            // of comparing a partial digest.
            while (!eof && !cancelled && !Thread.currentThread().isInterrupted) {
                val read = input.read(buffer)
                if (read < 0) eof = true else digest.update(buffer, 0, read)
            }
            check(eof) { "Cancelled" }
        }
        // Each byte becomes two lowercase hex digits, so a byte of -1 gives ff and 32 bytes give
        // 64 characters.
        require(
            digest.digest().joinToString("") { "%02x".format(it) } == expectedSha256,
        )

        val packageInfoFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
        fun PackageInfo.longVersion(): Long = versionCodeOf(this)
        fun PackageInfo.signers(): Set<String> {
            val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION") signatures
            }
            return list?.mapTo(linkedSetOf()) { signature ->
                MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
                    .joinToString("") { "%02x".format(it) }
            }.orEmpty()
        }
        val candidatePackage = activity.packageManager.getPackageArchiveInfo(tempFile.path, packageInfoFlags)
            ?: throw IllegalArgumentException("Invalid archive")
        val installed = activity.packageManager.getPackageInfo(activity.packageName, packageInfoFlags)
        require(candidatePackage.packageName == activity.packageName)
        require(candidatePackage.versionName == expectedVersionName)
        require(candidatePackage.longVersion() == expectedVersionCode)
        // The candidate must also be strictly newer: installed 41 with expected 42 passes, and
        // expected 41 fails.
        require(expectedVersionCode > installed.longVersion())
        val installedSigners = installed.signers()
        // The non-empty guard stops two empty signer sets from counting as a match.
        require(installedSigners.isNotEmpty() && candidatePackage.signers() == installedSigners)
        // Every X with a lib/X/libapp.so entry is collected, and the set must equal exactly the
        // chosen ABI, so an APK holding both ABIs fails.
        ZipFile(tempFile).use { zip ->
            val abis = zip.entries().asSequence()
                .map { entry -> Regex("^lib/([^/]+)/libapp\\.so$").find(entry.name) }
                .filter { match -> match != null }
                .map { match -> match!!.groupValues[1] }
                .toSet()
            require(abis == setOf(abi))
            require(zip.getEntry("lib/$abi/libflutter.so") != null)
        }
        return tempFile
    }

    companion object {
        /**
         * From P on this is longVersionCode, which includes versionCodeMajor in its high 32 bits;
         * on earlier versions the int versionCode is widened.
         */
        @JvmStatic
        fun versionCodeOf(pi: PackageInfo): Long =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pi.longVersionCode else @Suppress("DEPRECATION") pi.versionCode.toLong()
    }
}
