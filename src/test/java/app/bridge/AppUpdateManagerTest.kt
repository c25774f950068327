/*
 * Robolectric tests that call the beheshti_plus/app_updates method channel of a started
 * MainActivity and check the replies and the activities it starts. send() encodes a call, pumps
 * the main looper until a reply arrives and returns it as a list. device() sets up the installed
 * app's ABI and signature, an installer activity and install permission. install() builds a
 * candidate APK whose hash, version, ABI, folder or content can each be broken on their own.
 */
package app.bridge

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import android.provider.Settings
import androidx.core.content.FileProvider
import ch.JsonCodec
import com.jallevio.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSigningInfo
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class AppUpdateManagerTest {
    private val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val pm = shadowOf(act.packageManager)
    private val installer = ComponentName("com.android.packageinstaller", "Installer")

    init { // FileProvider keeps each authority's roots, here an earlier test's cache folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun send(method: String, args: Any? = null): List<*>? {
        // The test object itself marks "no reply yet", since a real reply may be null.
        var reply: Any? = this
        act.engine!!.dartMessenger.g("beheshti_plus/app_updates", JsonCodec.encodeCall(method, args), ch.a_2(1, null, ch.c_2 { reply = it }))
        // Up to 301 rounds of idling the main looper and sleeping 10 ms give the background
        // verification time to post its reply.
        for (i in 0..300) { shadowOf(Looper.getMainLooper()).idle(); if (reply !== this) break; Thread.sleep(10) }
        // If no reply came, reply still holds the test object and this cast throws.
        return reply as List<*>?
    }

    private fun zip(f: File, abi: String): File {
        f.parentFile!!.mkdirs()
        // The entries under lib/<abi>/ decide which ABI the APK counts as having, as installedAbi
        // in getInfo shows; the entries themselves are empty.
        ZipOutputStream(f.outputStream()).use { z -> listOf("libapp", "libflutter").forEach { z.putNextEntry(ZipEntry("lib/$abi/$it.so")) } }
        return f
    }

    private fun signed(p: PackageInfo) = p.apply {
        // The installed app and every update carry the same signature, so signature comparison
        // never decides an outcome here.
        signingInfo = SigningInfo().also { Shadow.extract<ShadowSigningInfo>(it).setSignatures(arrayOf(Signature("c0ffee"))) }
    }

    // Installed app ships armeabi-v7a, an installer with these flags exists, installs are allowed.
    private fun device(installerFlags: Int = ApplicationInfo.FLAG_SYSTEM) {
        ShadowBuild.setSupportedAbis(arrayOf("arm64-v8a", "armeabi-v7a"))
        act.applicationInfo.sourceDir = zip(File(act.cacheDir, "base.apk"), "armeabi-v7a").path
        signed(pm.getInternalMutablePackageInfo(act.packageName))
        // The installer is its own package with installerFlags; device(0) makes it a non-system
        // app, which leads to INSTALLER_UNAVAILABLE.
        pm.installPackage(PackageInfo().apply { packageName = installer.packageName
            applicationInfo = ApplicationInfo().apply { packageName = installer.packageName; flags = installerFlags } })
        pm.addActivityIfNotPresent(installer)
        pm.addIntentFilterForActivity(installer, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataType("application/vnd.android.package-archive") })
        pm.setCanRequestPackageInstalls(true)
    }

    /**
     * Only a file placed directly in beheshti-updates under the cache folder passes; the "other"
     * and "beheshti-updates/sub" cases fail.
     */
    private fun install(name: String = "1.2.3", abi: String = "armeabi-v7a", dir: String = "beheshti-updates", sha: String? = null, empty: Boolean = false): List<*>? {
        val f = zip(File(act.cacheDir, "$dir/u.apk"), abi).canonicalFile
        // The emptied file still gets a matching digest below, so its rejection comes from a check
        // other than the hash.
        if (empty) f.writeBytes(ByteArray(0))
        // The package manager reports this package with versionName name and longVersionCode 5,
        // matching the versionCode 5 sent in the call.
        pm.setPackageArchiveInfo(f.path, signed(PackageInfo().apply { packageName = act.packageName; versionName = name; longVersionCode = 5 }))
        // The lower-case hex SHA-256 of the file's bytes, used unless sha overrides it.
        val digest = MessageDigest.getInstance("SHA-256").digest(f.readBytes()).joinToString("") { "%02x".format(it) }
        return send("installVerifiedApk", mapOf("path" to f.path, "sha256" to (sha ?: digest), "versionName" to name, "versionCode" to 5, "abi" to abi))
    }

    @Test
    fun getInfo() {
        device()
        val info = send("getInfo")!![0] as Map<*, *>
        // installedAbi comes from the lib folder in base.apk, supportedAbis from the shadow build,
        // and canInstall from setCanRequestPackageInstalls(true).
        assertEquals(listOf("1.0", 1, act.packageName, "armeabi-v7a", listOf("arm64-v8a", "armeabi-v7a"), true), listOf(info["versionName"],
            info["versionCode"], info["packageName"], info["installedAbi"], info["supportedAbis"], info["canInstall"]))
    }

    @Test
    fun installVerifiedApkStartsTheSystemInstaller() {
        device()
        // A list holding true means the install intent was started.
        assertEquals(listOf(true), install())
        val started = shadowOf(act).nextStartedActivity
        assertEquals(installer, started.component)
        // The intent carries only the read-URI grant flag.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, started.flags)
        // The APK is shared through the FileProvider authority under the updates path rather than
        // by its file path.
        assertEquals("content://com.jallevio.app.sample.files/updates/u.apk", started.data.toString())
    }

    @Test
    fun installVerifiedApkRefusesWhatFailsACheck() {
        device(0)
        // A call that gives only a path is rejected as INVALID_UPDATE before any verification
        // runs.
        assertEquals("INVALID_UPDATE", send("installVerifiedApk", mapOf("path" to "x"))!![0])
        // Each case breaks exactly one thing: the hash, the version name against the archive, the
        // ABI against the installed one, the folder (outside or below beheshti-updates), or the
        // content (an empty file).
        for (reply in listOf(install(sha = "0".repeat(64)), install(name = "1.2"), install(abi = "arm64-v8a"),
            install(dir = "other"), install(dir = "beheshti-updates/sub"), install(empty = true)))
            assertEquals("VERIFICATION_FAILED", reply!![0])
        // A fully valid APK still fails while the only installer is not a system app.
        assertEquals("INSTALLER_UNAVAILABLE", install()!![0])
        pm.setCanRequestPackageInstalls(false)
        // The non-system installer from device(0) is still in place here, so the permission is
        // checked before the installer.
        assertEquals("INSTALL_PERMISSION", install()!![0])
        act.finish()
        // The permission is still refused here, so the closed-activity check comes before it.
        assertEquals("ACTIVITY_CLOSED", install()!![0])
    }

    @Test
    fun openInstallSettings() {
        // The reply is a list holding a single null.
        assertEquals(listOf(null), send("openInstallSettings"))
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(act).nextStartedActivity.action)
    }
}
