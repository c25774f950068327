/*
 * Exercises the many roles of MultiTaskHelper. Each test builds it through a different
 * constructor, several of them ending in a number, and then calls the methods that role exposes.
 * The roles covered are an encrypting store whose wrapped key lives in shared preferences,
 * migration callbacks, AEAD, MAC and HPKE parameter and key builders that report the first unset
 * field, consent response and action handling, fragment and view model stores, message channels,
 * text spans, request serialisation, permission checks, and multi-factor calls against a local
 * HTTP server. Reflection and slot-setting helpers let one loop drive both builder families.
 */
package app.util

import android.os.Bundle
import android.text.style.*
import android.util.Base64
import android.util.JsonWriter
import androidx.fragment.app.*
import androidx.lifecycle.*
import androidx.lifecycle.x0_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.ads.ey1
import com.google.android.gms.internal.ads.y00
import com.google.android.gms.internal.consent_sdk.*
import com.google.android.gms.internal.consent_sdk.f_2
import com.google.android.gms.internal.firebase_auth_api.*
import com.google.firebase.analytics.FirebaseAnalytics
import com.sun.net.httpserver.HttpServer
import kotlin.jvm.internal.e_2
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.StringWriter
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.util.Locale
import java.util.concurrent.*
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class MultiTaskHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs the block and returns the thrown exception's message, or null when the block completes,
     * so expected error texts compare directly. Throwables that are not Exception still propagate.
     */
    private fun msg(f: () -> Any?): String? = try { f(); null } catch (e: Exception) { e.message }

    /**
     * Reads four public fields by reflection so that GCM and SIV parameter objects of either
     * family can be compared as one list. A missing field throws NoSuchFieldException.
     */
    private fun fields(p: Any) = listOf("keySizeBytes", "ivSizeBytes", "tagSizeBytes", "variant").map { p.javaClass.getField(it).get(p) }

    /**
     * Maps an index to one of the four slots. Every index above 2 goes to fourth, which lets tests
     * fill the slots in a loop.
     */
    private fun MultiTaskHelper.set(i: Int, v: Any?) = when (i) { 0 -> first = v; 1 -> second = v; 2 -> third = v; else -> fourth = v }

    /**
     * Wraps a fixed value in a provider whose zzb always returns it, for constructors that take
     * providers.
     */
    private fun prov(v: Any?) = object : f_2 { override fun zzb() = v }

    @Test
    fun cipherEncryptsWithAStoredWrappedKey() {
        // Two ciphers with the same key and opposite modes serve as the wrap and unwrap pair for
        // the stored key.
        fun wrap(mode: Int) = Cipher.getInstance("AES/ECB/NoPadding").apply { init(mode, SecretKeySpec(ByteArray(16), "AES")) }
        val options = cg.j_2("keys", false)
        val c = MultiTaskHelper(app, wrap(Cipher.ENCRYPT_MODE), options)
        val out = c.a("hello".toByteArray())
        // Five bytes of plaintext become 33 bytes, which is 28 bytes of overhead. A second
        // encryption of the same text differs, so each call is not deterministic.
        assertEquals(33, out.size)
        assertFalse(out.contentEquals(c.a("hello".toByteArray())))
        val stored = app.getSharedPreferences("keys", 0).all.values.single() as String
        // After first use exactly one preference entry exists, and it decodes from Base64 to 32
        // bytes.
        assertEquals(32, Base64.decode(stored, 0).size)
        // A new helper on the same preferences name, given the decrypting cipher, reads that
        // stored key back, so data survives a new instance.
        val again = MultiTaskHelper(app, wrap(Cipher.DECRYPT_MODE), options)
        assertEquals("hello", String(again.d(out)))
        // Changing one byte inside the output makes decryption fail authentication. The byte is
        // restored so that the next check sees the original data.
        out[20] = (out[20] + 1).toByte()
        assertThrows(AEADBadTagException::class.java) { again.d(out) }
        out[20] = (out[20] - 1).toByte()
        // e empties the preferences, so the next helper creates a new key and the old output no
        // longer authenticates.
        again.e(app)
        assertTrue(app.getSharedPreferences("keys", 0).all.isEmpty())
        assertThrows(AEADBadTagException::class.java) { MultiTaskHelper(app, wrap(Cipher.ENCRYPT_MODE), options).d(out) }
    }

    @Test
    fun migrationCallbackSavesTheMarkerOrResets() {
        val prefs = app.getSharedPreferences("data", 0)
        val log = ArrayList<String?>()
        val cb = object : cg.n_2 {
            override fun onSuccess(result: Any?) { log += "ok" }
            override fun c(e: Exception) { log += e.message }
        }
        // The reset flag is the only thing that differs between helpers. The RSA value given here
        // is what gets saved as the marker.
        fun helper(reset: Boolean) = MultiTaskHelper(cg.i_2(cg.j_2("k", reset)), va_2(0, prefs, "RSA"), cb, "AES_GCM")
        helper(false).onSuccess(null)
        assertEquals("RSA", prefs.getString("FlutterSecureSAlgorithmStorage", null))
        prefs.edit().putString("x", "1").commit()
        // Without reset, a failure leaves existing entries untouched and hands the callback a
        // message that names AES_GCM.
        helper(false).c(Exception("bad"))
        assertEquals("1", prefs.getString("x", null))
        // With reset, a failure wipes the preferences, writes the marker back, and reports success
        // instead of the error, as the third log entry shows.
        helper(true).c(Exception("bad"))
        assertEquals(mapOf("FlutterSecureSAlgorithmStorage" to "RSA"), prefs.all)
        assertEquals(listOf("ok", "Migration failed after algorithm change (AES_GCM). Enable resetOnError=true or call deleteAll().", "ok"), log)
    }

    @Test
    fun tinkSettersAndGcmBuildsCheckInOrder() {
        val t = MultiTaskHelper(0, false)
        // Setters validate at once. IV size 13 is rejected with a message listing 12 and 16, and 8
        // is rejected by the other IV setter. Key size 20 throws a checked exception, and 17 fails
        // with a message.
        assertEquals("Invalid IV size in bytes 13; acceptable values have 12 or 16 bytes", msg { t.setIvSize(13) })
        assertNotNull(msg { t.setIvSizeBytes(8) })
        assertThrows(InvalidAlgorithmParameterException::class.java) { t.setAesKeySize(20) }
        assertEquals("Invalid key size 17; only 16-byte, 24-byte and 32-byte AES keys are supported", msg { t.setAesKeySizeV2(17) })
        // Rejected values leave both slots null, so a failing setter stores nothing.
        assertNull(t.first ?: t.second)
        // These lists give the order in which each build reports unset fields. GCM checks key, IV,
        // variant, then tag, while SIV checks key, variant, IV, then tag.
        val gcm = listOf("Key size", "IV size", "Variant", "Tag size").map { "$it is not set" }
        val siv = listOf("Key size", "Variant", "IV size", "Tag size").map { "$it is not set" }
        for (v2 in listOf(false, true)) {
            val b = MultiTaskHelper(0, false)
            val steps = listOf({ if (v2) b.setAesKeySizeV2(32) else b.setAesKeySize(32) },
                { if (v2) b.setDefaultIvSize12() else b.setIvSizeTo12() },
                { b.fourth = if (v2) ad.j_2.i else t4_2.T },
                { if (v2) b.setTagSizeTo16() else b.setDefaultTagSize() })
            val g = { if (v2) b.buildAesGcmParams() else b.buildAesGcmParameters() }
            val s = { if (v2) b.buildAesGcmSivParams() else b.buildAesGcmSivParameters() }
            // Before each step, the GCM build names exactly the field that step fills, which
            // proves the order of its checks. After all four steps it succeeds with 32, 12, 16 and
            // the chosen variant.
            for (i in 0..3) { assertEquals(gcm[i], msg(g)); steps[i]() }
            assertEquals(listOf(32, 12, 16, b.fourth), fields(g()))
            // Raising the IV to 16 still gives a valid SIV build with the other three values
            // unchanged.
            b.setIvSize(16)
            assertEquals(listOf(32, 16, 16, b.fourth), fields(s()))
            b.second = null
            b.fourth = null
            // With IV and variant both cleared, the two orders diverge: GCM reports the IV first,
            // while SIV reports the variant first.
            assertEquals(listOf(gcm[1], siv[1]), listOf(msg(g), msg(s)))
        }
        val h = MultiTaskHelper(0, false)
        val hpke = listOf("KEM", "KDF", "AEAD").map { "HPKE $it parameter is not set" } + "HPKE variant is not set"
        // Each HPKE slot is filled only after the build has reported it missing, so the messages
        // run KEM, KDF, AEAD, then variant. The built parameters keep the exact variant object.
        listOf(m8_2(), k8_2(), j8_2(), l8_2()).forEachIndexed { i, v -> assertEquals(hpke[i], msg { h.buildHpkeParameters() }); h.set(i, v) }
        assertSame(h.fourth, h.buildHpkeParameters().variant)
    }

    @Test
    fun tinkHmacBoundsPerHash() {
        for (v2 in listOf(false, true)) {
            val b = MultiTaskHelper(0, false)
            val build = { if (v2) b.buildHmacParams() else b.buildHmacParameters() }
            val hashes = if (v2) listOf(jd.i_2.b, jd.i_2.c, jd.i_2.d, jd.i_2.e, jd.i_2.f) else listOf(lb_2.b, lb_2.c, lb_2.d, lb_2.e, lb_2.f)
            // The fill values are a 16-byte key, a 10-byte tag, the first hash and a fresh
            // variant, applied in the order the messages ask for them.
            val fields = listOf(16, 10, hashes[0], if (v2) jd.j_2() else kb_2())
            listOf("key size", "tag size", "hash type", "variant").forEachIndexed { i, f -> assertEquals("$f is not set", msg(build)); b.set(i, fields[i]) }
            // A 15-byte key throws InvalidAlgorithmParameterException while 16 is accepted, so 16
            // is the smallest key shown to pass.
            b.first = 15
            assertThrows(InvalidAlgorithmParameterException::class.java) { build() }
            b.first = 16; b.second = 9
            assertEquals("Invalid tag size in bytes 9; must be at least 10 bytes", msg(build))
            // The five hashes accept tags of at most 20, 28, 32, 48 and 64 bytes, paired by
            // position. For example, the third hash accepts 32 and rejects 33 with a message
            // naming that hash.
            listOf(20, 28, 32, 48, 64).forEachIndexed { i, max ->
                b.third = hashes[i]; b.second = max
                val p = build()
                assertSame(b.third, if (p is mb_2) p.hashType else (p as jd.k_2).hashType)
                b.second = max + 1
                assertEquals("Invalid tag size in bytes ${max + 1}; can be at most $max bytes for ${b.third}", msg(build))
            }
            // A hash object outside the five known ones fails with the unknown-hash message.
            b.third = if (v2) jd.i_2("MD5") else lb_2("MD5")
            assertEquals("unknown hash type; must be SHA256, SHA384 or SHA512", msg(build))
        }
    }

    @Test
    fun tinkAesCtrHmacKeyChecksAndPrefix() {
        for (v2 in listOf(false, true)) {
            val b = MultiTaskHelper(0, false)
            val build = { if (v2) b.buildAesCtrHmacAeadKey() else b.buildAesCtrHmacKey() }
            // key(n) wraps n bytes of key material. params(v) fixes a 16-byte AES key and a
            // 32-byte HMAC key, with one of three variants picked by index.
            fun key(n: Int): Any = if (v2) i3.d_2(pd.a_2(ByteArray(n))) else i3_2(hi_2(ByteArray(n)))
            fun params(v: Int): Any = if (v2) ad.k_2(16, 32, listOf(ad.j_2.j, ad.j_2.i, ad.j_2.h)[v]) else o5_2(16, 32, listOf(t4_2.U, t4_2.T, t4_2.f)[v])
            // The checks run in a fixed order: parameters, then key material, then HMAC length,
            // then AES length, then the ID requirement in both directions.
            assertEquals("Cannot build without parameters", msg(build))
            b.first = params(1); b.second = key(16)
            assertEquals("Cannot build without key material", msg(build))
            b.third = key(16)
            // With both keys at 16 bytes the HMAC mismatch shows first, and growing the second
            // slot to 32 moves the error to AES. This shows the second slot holds the AES key and
            // the third holds the HMAC key.
            assertEquals("HMAC key size mismatch", msg(build))
            b.second = key(32)
            assertEquals("AES key size mismatch", msg(build))
            b.second = key(16); b.third = key(32)
            assertEquals("Cannot create key without ID requirement with parameters with ID requirement", msg(build))
            // Index 1 parameters need an ID while fourth was still null. Index 0 needs none, yet
            // fourth now carries one, so both directions are rejected.
            b.first = params(0); b.fourth = 0x01020304
            assertEquals("Cannot create key with ID requirement with parameters without ID requirement", msg(build))
            // A prefix is a marker byte followed by the ID 0x01020304 in big-endian order. The
            // marker is 1 for variant index 1 and 0 for index 2, and index 0 has no prefix once
            // the ID is cleared.
            val prefixes = listOf(ByteArray(0), byteArrayOf(1, 1, 2, 3, 4), byteArrayOf(0, 1, 2, 3, 4))
            for (v in listOf(1, 2, 0)) {
                b.first = params(v); if (v == 0) b.fourth = null
                val k = build()
                assertArrayEquals(prefixes[v], if (k is k5_2) k.outputPrefix.a else (k as ad.f_2).outputPrefix.a)
            }
        }
    }

    @Test
    fun consentResponseMapsStatusesAndQueuesActions() {
        val storage = g_2(app)
        val ref = a0_2()
        val handler = MultiTaskHelper(app, storage, t3_2(app), Executor { it.run() }, 3)
        // Both layers use executors that run tasks on the calling thread, so each response is
        // fully processed before the call returns.
        val p = MultiTaskHelper(r0_2(Executor { it.run() }), handler, storage, ref, 14)
        fun resp(s: Int, form: Int = 2, vararg acts: y_2) = ey1().apply { a = s; b = form; e = "m"; g = acts.toList() }
        // Status 2, 3 and 4 give consent status 3, status 5 gives 2, and status 6 gives 1.
        for ((s, want) in mapOf(2 to 3, 3 to 3, 4 to 3, 5 to 2, 6 to 1)) assertEquals(want, p.processConsentResponse(resp(s)).consentStatus)
        // Statuses 7, 8 and 1 throw with error codes 1, 3 and 1. Only status 8 sets the
        // misconfigured flag, and only status 1 omits the server message.
        for ((s, want) in mapOf(7 to "1 Invalid response from server: m", 8 to "3 Publisher misconfiguration: m", 1 to "1 Invalid response from server.")) {
            val e = assertThrows(n1_2::class.java) { p.processConsentResponse(resp(s)) }
            assertEquals(want, "${e.code} ${e.message}")
            assertEquals(s == 8, storage.b.getBoolean("is_pub_misconfigured", false))
        }
        // Status 0 throws NullPointerException, form value 1 is rejected, and action type 4
        // throws.
        assertThrows(NullPointerException::class.java) { p.processConsentResponse(resp(0)) }
        assertThrows(n1_2::class.java) { p.processConsentResponse(resp(2, 1)) }
        assertThrows(RuntimeException::class.java) { p.processConsentResponse(resp(2, 2, y_2(JSONObject(), 4))) }
        // Status 5 with form value 3 yields consent status 2 and availability 2, keeps the form
        // URL and id, publishes the request string through ref, and stores the info list. The type
        // 2 action writes k and j, and the type 3 action then removes j, leaving only k.
        val r = p.processConsentResponse(resp(5, 3, y_2(JSONObject("{k:'v',j:1}"), 2), y_2(JSONObject(), 1), y_2(JSONObject("{keys:['j']}"), 3)).apply { c = "https://f"; d = "id"; f = listOf("a"); h = "REQ" })
        assertEquals(listOf(2, 2, "https://f", "id"), listOf(r.consentStatus, r.formAvailability, r.form!!.url, r.form!!.id))
        assertEquals("REQ", ref.a.get())
        assertEquals(setOf("a"), storage.b.getStringSet("stored_info", null))
        assertEquals(mapOf("k" to "v"), app.getSharedPreferences(app.packageName + "_preferences", 0).all)
    }

    @Test
    fun writeAndClearActionsStoreValuesAndUpdateFirebase() {
        val storage = g_2(app)
        val h = MultiTaskHelper(app, storage, t3_2(app), Executor { it.run() }, 3)
        // The manifest defaults are set before FirebaseAnalytics is first fetched, so the instance
        // reads them when it is created.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData = Bundle().apply {
            putString("google_analytics_default_allow_ad_user_data", "eu_consent_policy")
            putBoolean("google_analytics_default_allow_ad_personalization_signals", false)
        }
        val consent = FirebaseAnalytics.getInstance(app).consent
        val como = listOf("AdStorage", "AnalyticsStorage", "AdUserData", "AdPersonalization").map { "UMP_CoMo${it}PurposeConsentStatus" }
        fun write(vararg v: Any?) = h.b("write", JSONObject(como.zip(v.toList()).toMap() + mapOf("IABTCF_gdprApplies" to 1)))
        // Values are stored by JSON type, and doubles become floats. The null value and the empty
        // key are skipped, and the written keys are recorded in storage. A purpose key also
        // updates Firebase consent, where 1 grants ad storage.
        assertTrue(h.b("write", JSONObject("{s:'x',l:9999999999,d:0.5,bo:true,n:null,'':1,UMP_CoMoAdStoragePurposeConsentStatus:1}")))
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", 0)
        assertEquals(mapOf("s" to "x", "l" to 9999999999L, "d" to 0.5f, "bo" to true, como[0] to 1), prefs.all)
        assertEquals(setOf("s", "l", "d", "bo", como[0]), storage.b.getStringSet("written_values", null))
        assertEquals(mapOf(rd.b_2.AD_STORAGE to rd.a_2.GRANTED), consent)
        consent.clear()
        // Mapping depends on the purpose. Here 1 grants, 2 denies analytics, 5 denies ad user data
        // and 4 leaves personalization unset. In the next call, 5 denies personalization, leaves
        // analytics unset, and -1 and 7 set nothing.
        write(1, 2, 5, 4)
        assertEquals(mapOf(rd.b_2.AD_STORAGE to rd.a_2.GRANTED, rd.b_2.ANALYTICS_STORAGE to rd.a_2.DENIED, rd.b_2.AD_USER_DATA to rd.a_2.DENIED), consent)
        consent.clear()
        write(-1, 5, 7, 5)
        assertEquals(mapOf(rd.b_2.AD_PERSONALIZATION to rd.a_2.DENIED), consent)
        // clear removes the listed keys, ignores the empty one and keeps the rest. An empty clear
        // still returns true, and an unknown action returns false.
        assertTrue(h.b("clear", JSONObject("{keys:['s','']}")))
        assertFalse(prefs.contains("s") || !prefs.contains("l"))
        assertTrue(h.b("clear", JSONObject()))
        assertFalse(h.b("open", JSONObject()))
    }

    @Test
    fun consentProvidersBuildTheirObjects() {
        val exec = r0_2(Executor { })
        val storage = g_2(app)
        val ref = a0_2()
        // A kind 10 provider builds a new helper of kind 14 whose four slots take the provider
        // values in order.
        val copy = MultiTaskHelper(prov(exec), prov("handler"), prov(storage), prov(ref), 10).zzb() as MultiTaskHelper
        assertEquals(listOf(14, exec, "handler", storage, ref), listOf(copy.kind, copy.first, copy.second, copy.third, copy.fourth))
        // Kind 11 builds an object from storage and ref taken from providers. The second
        // argument's string "upd" is stored directly, without a provider.
        val info = MultiTaskHelper(prov(storage), y00("upd"), prov(object : p_2 {}), prov(ref), 11).zzb() as z2_2
        assertEquals(listOf(storage, "upd", ref), listOf(info.storage, info.updater, info.privacyOptions))
        val executor = Executor { }
        // With kind 3, zza returns the executor given to the constructor.
        assertSame(executor, MultiTaskHelper(app, storage, null, executor, 3).zza())
    }

    @Test
    fun fragmentStoreKeepsAddedAndActiveFragments() {
        val s = MultiTaskHelper(4)
        val vm = c1_2().also { s.fourth = it }
        val f = b0_2()
        // Adding sets X on the fragment, and adding the same fragment again throws with its
        // description in the message.
        s.addFragment(f)
        assertTrue(f.X)
        assertEquals("Fragment already added: $f", msg { s.addFragment(f) })
        // getAddedFragments returns a snapshot: the list taken earlier keeps size 1 after another
        // add.
        val added = s.getAddedFragments()
        s.addFragment(b0_2())
        assertEquals(listOf(1, 2), listOf(added.size, s.getAddedFragments().size))
        f.p0 = true; f.o0 = true
        val sm = g1_2(f)
        s.addActiveFragment(sm)
        assertFalse(f.p0 || vm.a(f))
        // Adding or removing a different manager for an already active fragment leaves the entry
        // as it was, so sm stays the only manager.
        s.addActiveFragment(g1_2(f))
        s.removeActiveFragment(g1_2(f))
        assertSame(sm, s.getActiveStateManagers().single())
        val child = b0_2()
        f.h0.c.addActiveFragment(g1_2(child))
        // findFragmentByWho also reaches a fragment registered only in f's child store. An unknown
        // id gives null.
        assertSame(child, s.findFragmentByWho(child.e!!))
        assertSame(f, s.getActiveFragment(f.e))
        assertNull(s.findFragmentByWho("none"))
        vm.a(f)
        s.removeActiveFragment(sm)
        assertFalse(vm.e(f))
        // Removing the manager leaves one null slot in the active fragment list but no managers.
        assertEquals(listOf(null), s.getActiveFragments())
        assertTrue(s.getActiveStateManagers().isEmpty())
        val b1 = Bundle()
        // putOrRemoveBundle returns the previous value: null on the first put, b1 when removing
        // with null, and null on a second removal.
        assertNull(s.putOrRemoveBundle("k", b1))
        assertSame(b1, s.putOrRemoveBundle("k", null))
        assertNull(s.putOrRemoveBundle("k", null))
    }

    class Old : x0_2() { var cleared = false; override fun onCleared() { cleared = true } }
    class New : x0_2()

    @Test
    fun viewModelIsReusedOrCreatedAndTheOldOneCleared() {
        val store = b1_2()
        val old = Old().also { store.a["k"] = it }
        val keys = ArrayList<Any?>()
        val factory = object : z0_2 { override fun c(modelClass: e_2, extras: b2.b_2): x0_2 { keys += extras.a[q0_2.e]; return New() } }
        /**
         * Key k holds an Old, not the requested class, so a New is made by the factory and the Old
         * is cleared. The factory sees k in the extras. A second request returns the stored
         * instance without calling the factory again, since keys holds one entry.
         */
        val p = MultiTaskHelper(store, factory, b2.b_2())
        val made = p.getViewModel(e_2(New::class.java), "k")
        assertTrue(made is New && old.cleared)
        assertSame(made, store.a["k"])
        assertSame(made, p.getViewModel(e_2(New::class.java), "k"))
        assertEquals(listOf("k"), keys)
    }

    @Test
    fun messageChannelSendsAndSetsHandlers() {
        // The two ends are linked to each other. The text codec turns any value into the bytes of
        // its string form and reads bytes back as a string.
        val a = ch.MessengerEnd(); val b = ch.MessengerEnd(); a.peer = b; b.peer = a
        val text = object : ch.n_2 {
            override fun a(value: Any?) = value?.let { ByteBuffer.wrap(it.toString().toByteArray()) }
            override fun b(bytes: ByteBuffer?) = bytes?.let { val c = ByteArray(it.remaining()); it.duplicate().get(c); String(c) }
        }
        // b's handler replies with the message it received, so sending 7 from a returns the string
        // "7".
        MultiTaskHelper(b, "c", text, null).callWithCallback { m, r -> r.j(m) }
        val answers = ArrayList<Any?>()
        MultiTaskHelper(a, "c", text, null).sendEncodedValue(7) { answers += it }
        assertEquals(listOf<Any?>("7"), answers)
        // Registering a null handler removes the channel's entry.
        MultiTaskHelper(b, "c", text, null).callWithCallback(null)
        assertNull(b.handlerOf("c"))
        val log = ArrayList<String>()
        val rec = object : ch.f_2 {
            override fun g(name: String?, message: ByteBuffer?, reply: ch.a_2?) { log += "g $name ${text.b(message)} ${reply == null}" }
            override fun e(name: String?, handler: Any?) { log += "e $name" }
            override fun j(name: String?, handler: Any?, queue: s.a_2) { log += "j $name" }
            override fun setHandler(name: String?, handler: ch.BinaryHandler?) {}
        }
        // When a task queue is given, registration goes through j instead of e. A send with no
        // callback passes a null reply, and the list travels as its string form.
        MultiTaskHelper(rec, "q", text, object : s.a_2 {}).callWithCallback { _, _ -> }
        MultiTaskHelper(rec, "q", text, null).sendEncodedValue(listOf(1), null)
        assertEquals(listOf("j q", "g q [1] true"), log)
    }

    enum class Attr { SPELL_OUT, LOCALE }

    @Test
    fun flutterAndAdMobHelpers() {
        val attrs = listOf(io.flutter.view.l(0, 5, Attr.SPELL_OUT), io.flutter.view.j_2(6, 11, Attr.LOCALE, "fr"))
        // The range 0–5 becomes a verbatim TTS span and 6–11 a French locale span. The
        // whole-string locale adds a German span over 0–11, and a URL span is attached.
        val sp = MultiTaskHelper("hello world", attrs, "de", "https://u", 0).buildSpannableString()!!
        fun <T> spans(c: Class<T>) = sp.getSpans(0, 11, c).map { listOf(sp.getSpanStart(it), sp.getSpanEnd(it), it) }
        assertEquals(listOf(0, 5, "android.type.verbatim"), spans(TtsSpan::class.java).single().let { listOf(it[0], it[1], (it[2] as TtsSpan).type) })
        assertEquals(setOf(listOf(6, 11, "fr"), listOf(0, 11, "de")), spans(LocaleSpan::class.java).map { listOf(it[0], it[1], (it[2] as LocaleSpan).locale!!.language) }.toSet())
        assertEquals("https://u", (spans(URLSpan::class.java).single()[2] as URLSpan).url)
        // Null text yields no span string at all.
        assertNull(MultiTaskHelper(null, null, null, null, 0).buildSpannableString())
        val def = Locale.getDefault()
        // Under a German default locale, the formatted value still logs as 1.5 with a dot. The
        // two-argument helper adds no line under FlutterJNI, so only one entry appears.
        Locale.setDefault(Locale.GERMANY)
        try {
            MultiTaskHelper(0).logDebugFormatted("%.1f", 1.5)
            MultiTaskHelper(0, false).logDebugFormatted("no")
        } finally { Locale.setDefault(def) }
        assertEquals(listOf("1.5"), ShadowLog.getLogsForTag("FlutterJNI").map { it.msg })
        assertTrue(MultiTaskHelper(0).getFlutterLibraryFile(app).path.endsWith("app_lib/libflutter.so"))
        val out = StringWriter()
        // j writes a params object with the first line and each header value as its own name/value
        // pair. The body is Base64 with the trailing newline of default flags.
        JsonWriter(out).apply { beginObject(); MultiTaskHelper("u", "GET", mapOf("h" to listOf("1", "2")), byteArrayOf(1, 2), 0).j(this); endObject(); close() }
        assertEquals("""{"params":{"firstline":{"uri":"u","verb":"GET"},"headers":[{"name":"h","value":"1"},{"name":"h","value":"2"}],"body":"AQI=\n"}}""", out.toString())
    }

    @Test
    fun messagingSingletonAndPermissions() {
        assertSame(MultiTaskHelper.getInstance(), MultiTaskHelper.getInstance())
        val h = MultiTaskHelper(0)
        assertFalse(h.hasWakeLockPermission(app) || h.hasNetworkStatePermission(app))
        shadowOf(app).grantPermissions("android.permission.WAKE_LOCK", "android.permission.ACCESS_NETWORK_STATE")
        // Permission answers are fixed when a helper is built: h, made before the grant, still
        // reports false, while g, made afterwards, reports true.
        assertFalse(h.hasWakeLockPermission(app) || h.hasNetworkStatePermission(app))
        val g = MultiTaskHelper(0)
        assertTrue(g.hasWakeLockPermission(app) && g.hasNetworkStatePermission(app))
    }

    @Test
    fun mfaCallbacksPostRequestsAndReportFailures() {
        val seen = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The local server records the path and body of each request and always answers 400 with
        // INVALID_ID_TOKEN.
        server.createContext("/") { ex ->
            seen += "${ex.requestURI} ${String(ex.requestBody.readBytes())}"
            val body = """{"error":{"message":"INVALID_ID_TOKEN"}}""".toByteArray()
            ex.sendResponseHeaders(400, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val api = i3_2(d0_2(d0_2.Client("http://127.0.0.1:${server.address.port}", a2.b_2(emptyMap())), "K"))
            val failures = LinkedBlockingQueue<String>()
            val cb = object : v_2 { override fun b(status: Status) { failures += "${status.statusCode} ${status.statusMessage}" } }
            val enroll = MultiTaskHelper(api, wd.d_2(), "name", cb)
            enroll.n(j1_2("tok"))
            MultiTaskHelper(api, "enr", "ten", cb).n(j1_2("tok"))
            // The two calls finish on other threads in no fixed order, so the recorded requests
            // are compared as a set. One posts the token with a display name, the other the token
            // with enrollment and tenant ids.
            val got = setOf(seen.poll(10, TimeUnit.SECONDS), seen.poll(10, TimeUnit.SECONDS))
            assertEquals(setOf("/accounts/mfaEnrollment:finalize?key=K {\"idToken\":\"tok\",\"displayName\":\"name\"}",
                "/accounts/mfaEnrollment:withdraw?key=K {\"idToken\":\"tok\",\"mfaEnrollmentId\":\"enr\",\"tenantId\":\"ten\"}"), got)
            // Each error response reaches the callback as status 17499 carrying the server's
            // message.
            repeat(2) { assertEquals("17499 INVALID_ID_TOKEN", failures.poll(10, TimeUnit.SECONDS)) }
            // zza reports a failure straight to the callback with the same code and the given
            // message.
            enroll.zza("X")
            assertEquals("17499 X", failures.poll())
        } finally { server.stop(0) }
    }
}
