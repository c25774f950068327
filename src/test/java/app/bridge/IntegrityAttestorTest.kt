/*
 * Tests send "attest" calls over the integrity channel through the activity's engine messenger and
 * read the first element of the reply list. The reply callback fires only after the main looper is
 * idled. The first test checks that a valid request returns the hex SHA-256 of
 * "package:project:hash". The second test first checks that malformed requests are refused. It
 * then installs a handler around its own IntegrityAttestor so that the provider caching across
 * projects can be inspected directly.
 */
package app.bridge

import android.os.Looper
import ch.JsonCodec
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.jallevio.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class IntegrityAttestorTest {
    private val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Forty-three characters drawn only from letters, '-' and '_'; the refused cases below drop
     * one character, add one, or swap the last for '+'.
     */
    private val hash = "A".repeat(40) + "b-_"

    private fun attest(project: String?, h: String = hash): Any? {
        var reply: List<*>? = null
        act.engine!!.dartMessenger.g("beheshti_plus/integrity", JsonCodec.encodeCall("attest", mapOf("project" to project, "hash" to h)),
            ch.a_2(1, null, ch.c_2 { reply = it as List<*> }))
        // Runs the queued main-looper work so the reply callback has fired; without it reply is
        // still null and the !! throws.
        shadowOf(Looper.getMainLooper()).idle()
        return reply!![0]
    }

    @Test
    fun attestRepliesWithTheToken() {
        val digest = MessageDigest.getInstance("SHA-256").digest("${act.packageName}:123:$hash".toByteArray())
        // SHA-256 gives 32 bytes, and each is formatted as two lowercase hex digits, so the
        // expected token is 64 characters long.
        assertEquals(digest.joinToString("") { "%02x".format(it) }, attest("123"))
    }

    @Test
    fun attestChecksTheRequestAndKeepsOneProviderPerProject() {
        // Projects "0", "x" and null are all refused, as are hashes of the wrong length or with a
        // '+'.
        for (reply in listOf(attest("0"), attest("x"), attest(null), attest("5", hash.drop(1)), attest("5", hash + "A"), attest("5", hash.drop(1) + "+")))
            assertEquals("INVALID_REQUEST", reply)
        val attestor = IntegrityAttestor(IntegrityManagerFactory.createStandard(act))
        // Replacing the channel's handler routes later attest calls to this attestor, so its
        // tokenProvider and cachedProjectNumber can be read.
        channel.MethodChannel(act.engine!!.messenger, "beheshti_plus/integrity").setMethodCallHandler(CallDispatcher(attestor, 3))
        attest("7")
        val provider = attestor.tokenProvider
        attest("7")
        // A second call for project 7 reuses the same provider instance.
        assertSame(provider, attestor.tokenProvider)
        attest("8")
        // Switching to project 8 builds a new provider and caches 8 as a Long.
        assertNotSame(provider, attestor.tokenProvider)
        assertEquals(8L, attestor.cachedProjectNumber)
    }
}
