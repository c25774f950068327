package app.util

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.LocaleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import androidx.fragment.app.c1_2
import androidx.fragment.app.g1_2
import androidx.fragment.app.y0_2
import androidx.lifecycle.q0_2
import androidx.lifecycle.u0_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.ads.ey1
import com.google.android.gms.internal.ads.ha_2
import com.google.android.gms.internal.ads.jm_2
import com.google.android.gms.internal.ads.q3_2
import com.google.android.gms.internal.ads.vy
import com.google.android.gms.internal.ads.y00
import com.google.android.gms.internal.consent_sdk.b7_2
import com.google.android.gms.internal.consent_sdk.c7_2
import com.google.android.gms.internal.consent_sdk.g0_2
import com.google.android.gms.internal.consent_sdk.h0_2
import com.google.android.gms.internal.consent_sdk.n1_2
import com.google.android.gms.internal.consent_sdk.r0_2
import com.google.android.gms.internal.consent_sdk.t3_2
import com.google.android.gms.internal.consent_sdk.z2_2
import com.google.android.gms.internal.firebase_auth_api.h2_2
import com.google.android.gms.internal.firebase_auth_api.hi_2
import com.google.android.gms.internal.firebase_auth_api.i3_2
import com.google.android.gms.internal.firebase_auth_api.ia_2
import com.google.android.gms.internal.firebase_auth_api.j0_2
import com.google.android.gms.internal.firebase_auth_api.j1_2
import com.google.android.gms.internal.firebase_auth_api.j8_2
import com.google.android.gms.internal.firebase_auth_api.k5_2
import com.google.android.gms.internal.firebase_auth_api.k8_2
import com.google.android.gms.internal.firebase_auth_api.kb_2
import com.google.android.gms.internal.firebase_auth_api.l8_2
import com.google.android.gms.internal.firebase_auth_api.lb_2
import com.google.android.gms.internal.firebase_auth_api.m8_2
import com.google.android.gms.internal.firebase_auth_api.mb_2
import com.google.android.gms.internal.firebase_auth_api.n8_2
import com.google.android.gms.internal.firebase_auth_api.o5_2
import com.google.android.gms.internal.firebase_auth_api.r5_2
import com.google.android.gms.internal.firebase_auth_api.t4_2
import com.google.android.gms.internal.firebase_auth_api.u5_2
import com.google.android.gms.internal.firebase_auth_api.va_2
import com.google.android.gms.internal.firebase_auth_api.w0_2
import com.google.android.gms.internal.firebase_auth_api.w4_2
import com.google.android.gms.internal.firebase_auth_api.x0_2
import com.google.android.gms.internal.play_billing.e2_2
import com.google.firebase.analytics.FirebaseAnalytics
import g3.u1_2
import i2.f0_2
import i2.k0_2
import io.flutter.embedding.engine.FlutterJNI
import messaging.Messenger
import org.json.JSONObject
import app.dispatch.a1_2
import sc.b1_2
import sc.j2_2
import sc.m2_2
import collect.ListBuilder
import collect.FrozenList
import sc.y1_2
import sc.z0_2
import wd.i0
import z4.k1_2
import z4.l1_2
import z4.q1
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * A multi-purpose class whose use depends on kind; what the four fields hold depends on the constructor.
 */
class MultiTaskHelper : cg.n_2, c7_2, g0_2, j0_2, dg.e_2, ha.e_2 {
    /**
     * Selects which constructor built the instance and so what first to fourth hold. Methods cast
     * the fields to the types their kind uses, so calling a method meant for another kind fails
     * with ClassCastException.
     */
    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    // ============================================================
    // Constructors
    // ============================================================

    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
        this.kind = kind
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(
        api: i3_2?,
        first: String?,
        second: String?,
        callback: com.google.android.gms.internal.firebase_auth_api.v_2?
    ) {
        kind = 17
        this.first = first
        this.second = second
        third = callback
        // first, second and third are already set when a null api makes this throw
        // NullPointerException.
        Objects.requireNonNull(api)
        fourth = api
    }

    constructor(
        api: i3_2?,
        authData: wd.d_2?,
        first: String?,
        callback: com.google.android.gms.internal.firebase_auth_api.v_2?
    ) {
        kind = 16
        second = authData
        this.first = first
        third = callback
        Objects.requireNonNull(api)
        fourth = api
    }

    constructor(
        @Suppress("UNUSED_PARAMETER") owner: ga.k0_2?,
        ad: jm_2?,
        extras: Bundle?,
        context: Context?,
        uri: Uri?
    ) {
        kind = 26
        first = ad
        second = extras
        third = context
        fourth = uri
    }

    constructor(status: Status?, info: i0?, first: String?, fourth: String?) {
        kind = 15
        second = status
        third = info
        this.first = first
        this.fourth = fourth
    }

    constructor(context: Context?) {
        kind = 5
        first = context
    }

    @Throws(
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Reads the wrapped AES key from the preferences file named by options.b(), or creates and
     * stores one on first use. Only keyCipher.doFinal is called on keyCipher, never init, so its
     * mode and key are whatever the caller set up. Unwrapping a stored value that keyCipher cannot
     * handle throws out of the constructor.
     */
    constructor(context: Context, cipher: Cipher?, options: cg.j_2) {
        kind = 23
        val prefsName = options.b()
        first = prefsName
        val random = SecureRandom()
        third = random
        val keyCipher = cipher ?: Cipher.getInstance("AES/GCM/NoPadding")
        val sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val stored = sharedPreferences.getString(
            "BVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK",
            null
        )
        val spec: SecretKeySpec
        if (stored != null) {
            val keyBytes = keyCipher.doFinal(Base64.decode(stored, Base64.DEFAULT))
            spec = SecretKeySpec(keyBytes, "AES")
        } else {
            // A new key is 32 random bytes, so the data key is always AES-256 when it is created
            // here.
            val keyBytes = ByteArray(32)
            random.nextBytes(keyBytes)
            spec = SecretKeySpec(keyBytes, "AES")
            // Only the wrapped bytes are stored (Base64 with flags 0). The raw key exists only in
            // spec, in memory.
            val wrapped = keyCipher.doFinal(keyBytes)
            val editor = sharedPreferences.edit()
            editor.putString(
                "BVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK",
                Base64.encodeToString(wrapped, Base64.DEFAULT)
            )
            // apply() writes in the background. The new key is used at once from spec without
            // waiting for the write.
            editor.apply()
        }
        fourth = spec
        // The data cipher is a separate instance from keyCipher, so wrapping the key never changes
        // the state of the cipher used by a() and d().
        second = Cipher.getInstance("AES/GCM/NoPadding")
    }

    constructor(store: androidx.lifecycle.b1_2, factory: androidx.lifecycle.z0_2?, defaultExtras: b2.b_2) {
        kind = 7
        first = store
        second = factory
        third = defaultExtras
        fourth = ie.f_2(6)
    }

    constructor(messenger: Messenger?, name: String?, codec: ch.n_2?, queue: s.a_2?) {
        kind = 9
        second = messenger
        first = name
        third = codec
        fourth = queue
    }

    /**
     * Kinds 4 and 24 get their own collections. Every other kind, including the singleton's kind
     * 0, gets only an empty ArrayDeque in fourth.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                first = ArrayList<Any?>()
                second = HashMap<Any?, Any?>()
                third = HashMap<Any?, Any?>()
            }

            24 -> {
                val lock = ie.f_2(11)
                val extra = i7.g_2(11)
                first = HashSet<Any?>()
                second = lock
                third = extra
            }

            else -> {
                first = null
                second = null
                third = null
                fourth = ArrayDeque<Any?>()
            }
        }
    }

    constructor(first: String?, second: Array<String>?, fourth: String?, handler: bh.p_2?) {
        kind = 6
        this.first = first
        this.second = second
        this.fourth = fourth
        third = handler
    }

    constructor(storage: cg.i_2?, preferences: va_2?, callback: cg.n_2?, first: String?) {
        kind = 8
        fourth = storage
        second = preferences
        third = callback
        this.first = first
    }

    /**
     * Both working arrays have the same length as source.a and start all false.
     */
    constructor(source: u1_2, flags: BooleanArray?) {
        kind = 25
        first = source
        second = flags
        val size = source.a
        third = BooleanArray(size)
        fourth = BooleanArray(size)
    }

    companion object {
        @JvmField
        var instance: MultiTaskHelper? = null

        /** Returns the shared instance, creating it on first use. */
        @JvmStatic
        @Synchronized
        fun getInstance(): MultiTaskHelper {
            // Synchronized, so concurrent first calls create only one instance.
            val existing = instance
            if (existing != null) return existing
            val newInstance = MultiTaskHelper(0)
            instance = newInstance
            return newInstance
        }
    }

    /** Formats with Locale.US and hands the message to FlutterJNI. */
    fun logDebugFormatted(format: String, vararg args: Any?) {
        // Locale.US keeps digits and decimal separators the same on every device. The message is
        // formatted even when fourth is null and nothing is sent.
        val message = String.format(Locale.US, format, *args)
        if (fourth != null) {
            FlutterJNI.a(message)
        }
    }

    /** Adds to the active set. */
    fun addActiveFragment(stateManager: g1_2) {
        // A who that is already present is ignored, and the existing record is kept.
        val fragment = stateManager.c
        val who = fragment.e
        val active = second as HashMap<String?, g1_2?>
        if (active[who] != null) {
            return
        }
        active[fragment.e] = stateManager
        // When p0 is set, the fragment is handed to the c1_2 in fourth through a() if o0 is set,
        // or e() otherwise. p0 is then cleared so this happens once.
        if (fragment.p0) {
            if (fragment.o0) {
                (fourth as c1_2).a(fragment)
            } else {
                (fourth as c1_2).e(fragment)
            }
            fragment.p0 = false
        }
        if (y0_2.K(Log.VERBOSE)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    /** Removes from the active set. */
    fun removeActiveFragment(stateManager: g1_2) {
        val active = second as HashMap<String?, g1_2?>
        val fragment = stateManager.c
        if (fragment.o0) {
            (fourth as c1_2).e(fragment)
        }
        // The entry is nulled only if it still belongs to this state manager. The key stays with a
        // null value, which is why getActiveFragments can return null entries.
        if (active[fragment.e] === stateManager && active.put(fragment.e, null) != null && y0_2.K(Log.VERBOSE)) {
            Log.v("FragmentManager", "Removed fragment from active set $fragment")
        }
    }

    /** Encodes and sends the message, wrapping the callback when there is one. */
    fun sendEncodedValue(value: Any?, callback: ch.c_2?) {
        (second as Messenger).g(
            first as String?,
            (third as ch.n_2).a(value),
            if (callback == null) null else ch.a_2(0, this, callback)
        )
    }

    /** Sets the IV size to 12 bytes. */
    fun setIvSizeTo12() {
        second = 12
    }

    /** Sets the IV size; only 12 or 16 bytes are accepted. */
    @Throws(GeneralSecurityException::class)
    fun setIvSize(size: Int) {
        // Only 12 and 16 bytes are accepted. Any other value leaves second unchanged.
        if (size != 12 && size != 16) {
            throw GeneralSecurityException(
                String.format(
                    "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                    size
                )
            )
        }
        second = size
    }

    /** Sets the AES key size; only 16, 24 or 32 bytes are accepted. */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setAesKeySize(size: Int) {
        // Only 16, 24 and 32 bytes (AES-128, AES-192 and AES-256) are accepted. A rejected size
        // leaves first unchanged.
        if (size != 16 && size != 24 && size != 32) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    size
                )
            )
        }
        first = size
    }

    /** Registers the message handler, with the task queue when there is one. */
    fun callWithCallback(handler: ch.b_2?) {
        val name = first as String?
        val messenger = second as Messenger
        val queue = fourth as s.a_2?
        if (queue != null) {
            messenger.j(name, if (handler != null) va_2(12, this, handler) else null, queue)
            return
        }
        messenger.e(name, if (handler != null) va_2(12, this, handler) else null)
    }

    /** Removes key when bundle is null, else stores it; returns the previous value. */
    fun putOrRemoveBundle(key: String?, bundle: Bundle?): Bundle? {
        // A null bundle removes the key instead of storing null. The previous value is returned
        // either way.
        val map = third as HashMap<String?, Bundle>
        return if (bundle != null) {
            map.put(key, bundle)
        } else {
            map.remove(key)
        }
    }

    /** Sets the tag size to 16 bytes. */
    fun setDefaultTagSize() {
        third = 16
    }

    /** Checks the parameters and key material, then builds the AES-CTR-HMAC key. */
    @Throws(GeneralSecurityException::class)
    fun buildAesCtrHmacKey(): k5_2 {
        // Checks run in this order: parameters, key material, each key size against the
        // parameters, then whether an ID is present. AES and HMAC sizes must equal parameters.a
        // and parameters.b in bytes.
        val parameters = first as o5_2? ?: throw GeneralSecurityException("Cannot build without parameters")
        val aesKey = second as i3_2?
        if (aesKey != null) {
            val hmacKey = third as i3_2?
            if (hmacKey != null) {
                if (parameters.a != (aesKey.b as hi_2).a.size) {
                    throw GeneralSecurityException("AES key size mismatch")
                }
                if (parameters.b != (hmacKey.b as hi_2).a.size) {
                    throw GeneralSecurityException("HMAC key size mismatch")
                }
                // fourth, the ID, must be present exactly when the parameters require one.
                if (parameters.a() && fourth == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (!parameters.a() && fourth != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val variant = parameters.e
                val outputPrefix: hi_2
                // Variant U uses the fixed prefix ia_2.a. T and f build their prefix from the ID
                // with ia_2.a and ia_2.b. Any other variant throws IllegalStateException.
                if (variant === t4_2.U) {
                    outputPrefix = ia_2.a
                } else if (variant === t4_2.T) {
                    outputPrefix = ia_2.a(fourth as Int?)
                } else {
                    if (variant !== t4_2.f) {
                        throw IllegalStateException(
                            "Unknown AesCtrHmacAeadParameters.Variant: " + parameters.e
                        )
                    }
                    outputPrefix = ia_2.b(fourth as Int?)
                }
                return k5_2(parameters, aesKey, hmacKey, outputPrefix, fourth as Int?)
            }
        }
        throw GeneralSecurityException("Cannot build without key material")
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesGcmParameters(): r5_2 {
        // Checks run in the order key size, IV size, variant, tag size. When several are unset,
        // the first one missing is the one reported.
        val keySize = first as Int? ?: throw GeneralSecurityException("Key size is not set")
        if (second == null) {
            throw GeneralSecurityException("IV size is not set")
        }
        if (fourth == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        if (third == null) {
            throw GeneralSecurityException("Tag size is not set")
        }
        return r5_2(keySize, second as Int, third as Int, fourth as t4_2)
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesGcmSivParameters(): u5_2 {
        // This method checks the variant before the IV size, unlike buildAesGcmParameters, so the
        // error reported when several are unset can differ.
        val keySize = first as Int? ?: throw GeneralSecurityException("Key size is not set")
        if (fourth == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        if (second == null) {
            throw GeneralSecurityException("IV size is not set")
        }
        if (third == null) {
            throw GeneralSecurityException("Tag size is not set")
        }
        return u5_2(keySize, second as Int, third as Int, fourth as t4_2)
    }

    @Throws(GeneralSecurityException::class)
    fun buildHpkeParameters(): n8_2 {
        val kem = first as m8_2? ?: throw GeneralSecurityException("HPKE KEM parameter is not set")
        val kdf = second as k8_2? ?: throw GeneralSecurityException("HPKE KDF parameter is not set")
        val aead = third as j8_2? ?: throw GeneralSecurityException("HPKE AEAD parameter is not set")
        val variant = fourth as l8_2? ?: throw GeneralSecurityException("HPKE variant is not set")
        return n8_2(kem, kdf, aead, variant)
    }

    /** Checks the key size and the tag size limit of the hash type, then builds. */
    @Throws(GeneralSecurityException::class)
    fun buildHmacParameters(): mb_2 {
        // The key needs at least 16 bytes and the tag at least 10. The tag's upper bound is the
        // hash length: SHA1 20, SHA224 28, SHA256 32, SHA384 48, SHA512 64.
        val keySize = first as Int? ?: throw GeneralSecurityException("key size is not set")
        if (second == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if (third == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if (fourth == null) {
            throw GeneralSecurityException("variant is not set")
        }
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size in bytes %d; must be at least 16 bytes", keySize)
            )
        }
        val tagSize = second as Int
        val hashType = third as lb_2?
        if (tagSize < 10) {
            throw GeneralSecurityException(
                String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize)
            )
        }
        if (hashType === lb_2.b) {
            if (tagSize > 20) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize)
                )
            }
        } else if (hashType === lb_2.c) {
            if (tagSize > 28) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize)
                )
            }
        } else if (hashType === lb_2.d) {
            if (tagSize > 32) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize)
                )
            }
        } else if (hashType === lb_2.e) {
            if (tagSize > 48) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize)
                )
            }
        } else {
            if (hashType !== lb_2.f) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize)
                )
            }
        }
        // The variant is passed before the hash type, the reverse of the field order.
        return mb_2(first as Int, second as Int, fourth as kb_2, third as lb_2)
    }

    /** Takes a value from each provider and makes a new instance of kind 14. */
    fun createCopyWithConsentKeys(): MultiTaskHelper {
        val executor = (first as b7_2).zzb() as r0_2
        val handler = (second as com.google.android.gms.internal.consent_sdk.f_2).zzb()
        val storage = (third as b7_2).zzb() as com.google.android.gms.internal.consent_sdk.g_2
        val reference = (fourth as b7_2).zzb() as com.google.android.gms.internal.consent_sdk.a0_2
        return MultiTaskHelper(executor, handler, storage, reference, 14)
    }

    /** Sets the IV size to 12 bytes. */
    fun setDefaultIvSize12() {
        second = 12
    }

    /** Sets the IV size; only 12 or 16 bytes are accepted. */
    @Throws(GeneralSecurityException::class)
    fun setIvSizeBytes(size: Int) {
        if (size != 12 && size != 16) {
            throw GeneralSecurityException(
                String.format(
                    "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                    size
                )
            )
        }
        second = size
    }

    /** Parses the server's consent response: stores the state and hands the storage actions to the executor. */
    fun processConsentResponse(response: ey1): ag.b_2 {
        val storage = third as com.google.android.gms.internal.consent_sdk.g_2
        val reference = fourth as com.google.android.gms.internal.consent_sdk.a0_2
        val status = response.a
        val misconfigured = status == 8
        // The misconfigured flag is committed before the status is checked, so it is saved even
        // when this method then throws.
        storage.b.edit().putBoolean("is_pub_misconfigured", misconfigured).commit()
        val statusIndex = status - 1
        if (status == 0) {
            throw NullPointerException()
        }
        // Status 2, 3 and 4 map to 3, status 5 maps to 2, and status 6 maps to 1. Status 7 and 8
        // throw with the server message, and 8 throws with code 3. Status 1 and any other value
        // throw as an invalid response.
        val consentStatus: Int = when (statusIndex) {
            1, 2, 3 -> 3
            4 -> 2
            5 -> 1
            6 -> throw n1_2(1, "Invalid response from server: " + (response.e as String?))
            7 -> throw n1_2(3, "Publisher misconfiguration: " + (response.e as String?))
            else -> throw n1_2(1, "Invalid response from server.")
        }
        val formStatus = response.b
        val formIndex = formStatus - 1
        if (formStatus == 0) {
            throw NullPointerException()
        }
        val formAvailability: Int
        // Form status 2 maps to availability 3 and form status 3 maps to availability 2. Any other
        // value throws.
        if (formIndex != 1) {
            if (formIndex != 2) {
                throw n1_2(1, "Invalid response from server.")
            }
            formAvailability = 2
        } else {
            formAvailability = 3
        }
        val formUrl = response.c as String?
        val form = if (formUrl == null) null
        else com.google.android.gms.internal.consent_sdk.q_2(response.d as String?, formUrl)
        val privacyOptions = response.h as String?
        reference.a.set(privacyOptions)
        val storedInfo = HashSet(response.f as List<String?>)
        // commit() is synchronous, so stored_info is on disk before any action below is queued.
        storage.b.edit().putStringSet("stored_info", storedInfo).commit()
        for (action in response.g as List<com.google.android.gms.internal.consent_sdk.y_2>) {
            val actionType = action.b
            val actionIndex = actionType - 1
            if (actionType == 0) {
                throw NullPointerException()
            }
            val actionName: String?
            if (actionIndex != 0) {
                if (actionIndex != 1) {
                    if (actionIndex != 2) {
                        throw RuntimeException(null, null)
                    }
                    actionName = "clear"
                } else {
                    actionName = "write"
                }
            } else {
                actionName = null
            }
            if (actionName != null) {
                val executor = first as r0_2
                val actionArgs = action.a
                val handlers = arrayOf<g0_2>(second as MultiTaskHelper)
                val task = cb.f_2(actionName, actionArgs, handlers, 3)
                // Actions run on the executor, not on this thread, so they may finish after this
                // method returns.
                executor.a.execute(task)
            }
        }
        return ag.b_2(form, consentStatus, formAvailability, 2)
    }

    /** Sets the AES key size; only 16, 24 or 32 bytes are accepted. */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setAesKeySizeV2(size: Int) {
        if (size != 16 && size != 24 && size != 32) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    size
                )
            )
        }
        first = size
    }

    /** Sets the tag size to 16 bytes. */
    fun setTagSizeTo16() {
        third = 16
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    /**
     * Output is nonce(12) || ciphertext || tag(16). For example, a 5-byte input gives 12 + 5 + 16
     * = 33 bytes. A fresh random nonce is drawn on every call, because reusing a nonce under the
     * same GCM key breaks its secrecy. The shared Cipher in second is re-initialised on each call,
     * so calls must not overlap.
     */
    override fun a(bs: ByteArray): ByteArray {
        val nonce = ByteArray(12)
        (third as SecureRandom).nextBytes(nonce)
        // A 128-bit tag means doFinal appends 16 bytes to the ciphertext.
        val spec = GCMParameterSpec(128, nonce)
        val c = second as Cipher
        c.init(Cipher.ENCRYPT_MODE, fourth as SecretKeySpec, spec)
        val ciphertext = c.doFinal(bs)
        val out = ByteArray(nonce.size + ciphertext.size)
        System.arraycopy(nonce, 0, out, 0, nonce.size)
        System.arraycopy(ciphertext, 0, out, nonce.size, ciphertext.size)
        return out
    }

    /** Runs the "write" action (store values, update Firebase consent) or the "clear" action (remove keys). */
    override fun b(action: String, args: JSONObject): Boolean {
        val storage = second as com.google.android.gms.internal.consent_sdk.g_2
        val application = first as Application
        val hashCode = action.hashCode()
        // The hashCode test is a string-switch shape. The equals checks decide which branch runs,
        // so a hash collision cannot select the wrong action. The else branch handles "clear".
        if (hashCode != 94746189) {
            if (hashCode == 113399775 && action == "write") {
                val writer = com.google.android.gms.internal.consent_sdk.c0_2(application)
                val keys = args.keys()
                val editors = writer.c as HashMap<String?, SharedPreferences.Editor>
                val comoValues = writer.a as HashMap<String?, Int?>
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = args.opt(key)
                    Log.d("UserMessagingPlatform", "Writing to storage: [$key] $value")
                    val context = writer.b
                    // h0_2.a maps each key to a preferences file and key. Unmapped keys, and
                    // values of types not listed below such as null or nested JSON, fall through
                    // to the "Failed writing key" log.
                    val location = h0_2.a(context, key)
                    if (location != null) {
                        val prefKey = location.b as String?
                        val fileName = location.a as String?
                        if (!editors.containsKey(fileName)) {
                            // One editor is kept per preferences file, so each file is committed
                            // once after the loop rather than once per key.
                            editors[fileName] = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
                        }
                        val editor = editors[fileName] as SharedPreferences.Editor
                        if (value is Int) {
                            editor.putInt(prefKey, value)
                            // Only Int values whose preference key is in c0_2.d are collected for
                            // the Firebase consent update below.
                            if (com.google.android.gms.internal.consent_sdk.c0_2.d.contains(prefKey)) {
                                comoValues[prefKey] = value
                            }
                            storage.c.add(key)
                            continue
                        }
                        if (value is Long) {
                            editor.putLong(prefKey, value)
                            storage.c.add(key)
                            continue
                        }
                        if (value is Double) {
                            // SharedPreferences has no double type, so doubles are narrowed to
                            // float. For example, 0.1 is stored as 0.1f.
                            editor.putFloat(prefKey, value.toFloat())
                            storage.c.add(key)
                            continue
                        }
                        if (value is Float) {
                            editor.putFloat(prefKey, value)
                            storage.c.add(key)
                            continue
                        }
                        if (value is Boolean) {
                            editor.putBoolean(prefKey, value)
                            storage.c.add(key)
                            continue
                        }
                        if (value is String) {
                            editor.putString(prefKey, value)
                            storage.c.add(key)
                            continue
                        }
                    }
                    Log.d("UserMessagingPlatform", "Failed writing key: $key")
                }
                // written_values is committed before the per-file editors. If a file commit fails,
                // the set can list keys that did not land.
                storage.b.edit().putStringSet("written_values", storage.c).commit()
                for (editor in editors.values) {
                    editor.commit()
                }
                // The Firebase update runs when at least one tracked value was written in this
                // call.
                if (comoValues.isNotEmpty()) {
                    val bridge = third as t3_2
                    val firebase = bridge.a
                    val available = firebase.g as AtomicReference<Any?>
                    val metadata = firebase.f as AtomicReference<Any?>
                    val consentTypeValueOf = firebase.e as AtomicReference<Any?>
                    val consentStatusValueOf = firebase.d as AtomicReference<Any?>
                    val setConsent = firebase.c as AtomicReference<Any?>
                    val analytics = firebase.b as AtomicReference<Any?>
                    // Firebase Analytics is looked up by reflection on first use.
                    val firebaseAvailable: Boolean
                    // The reflection lookup result is cached in the shared AtomicReferences. A
                    // failure or a missing context caches false, so the lookup is never retried.
                    if (available.get() != null) {
                        firebaseAvailable = available.get() as Boolean
                    } else {
                        val appContext = firebase.a
                        if (appContext != null) {
                            var found = true
                            try {
                                analytics.set(
                                    FirebaseAnalytics::class.java
                                        .getDeclaredMethod("getInstance", Context::class.java)
                                        .invoke(null, appContext)
                                )
                                setConsent.set(
                                    FirebaseAnalytics::class.java.getDeclaredMethod("setConsent", Map::class.java)
                                )
                                // The valueOf methods turn the "GRANTED"/"DENIED" and consent type
                                // strings below into the enum values that setConsent expects.
                                val statusValueOf = rd.a_2::class.java.getDeclaredMethod("valueOf", String::class.java)
                                val typeValueOf = rd.b_2::class.java.getDeclaredMethod("valueOf", String::class.java)
                                consentStatusValueOf.set(statusValueOf)
                                consentTypeValueOf.set(typeValueOf)
                            } catch (e: Exception) {
                                Log.w("UserMessagingPlatform", "No Firebase class found. ", e)
                                available.set(false)
                                found = false
                            }
                            if (found) {
                                available.set(true)
                            }
                            firebaseAvailable = found
                        } else {
                            available.set(false)
                            firebaseAvailable = false
                        }
                    }
                    if (firebaseAvailable) {
                        val context = bridge.b
                        // Manifest metadata is read once. If the read fails, it stays null and is
                        // tried again on the next write.
                        if (metadata.get() == null) {
                            try {
                                metadata.set(lb.b_2.a(context).b(PackageManager.GET_META_DATA, context.packageName).metaData)
                            } catch (e: PackageManager.NameNotFoundException) {
                                Log.w("UserMessagingPlatform", "Failed to get metadata. ", e)
                            } catch (e: NullPointerException) {
                                Log.w("UserMessagingPlatform", "Failed to get metadata. ", e)
                            }
                        }
                        val gdprApplies = comoValues["IABTCF_gdprApplies"]
                        val consents = HashMap<String, String>()
                        for (comoKey in comoValues.keys) {
                            // gdprApplies is only an input to the eu_consent_policy rule. It is
                            // never sent as a consent type.
                            if (comoKey != "IABTCF_gdprApplies") {
                                val metadataKey: String
                                val consentType: String
                                when (comoKey) {
                                    "UMP_CoMoAdPersonalizationPurposeConsentStatus" -> {
                                        metadataKey = "google_analytics_default_allow_ad_personalization_signals"
                                        consentType = "AD_PERSONALIZATION"
                                    }

                                    "UMP_CoMoAnalyticsStoragePurposeConsentStatus" -> {
                                        metadataKey = "google_analytics_default_allow_analytics_storage"
                                        consentType = "ANALYTICS_STORAGE"
                                    }

                                    "UMP_CoMoAdStoragePurposeConsentStatus" -> {
                                        metadataKey = "google_analytics_default_allow_ad_storage"
                                        consentType = "AD_STORAGE"
                                    }

                                    "UMP_CoMoAdUserDataPurposeConsentStatus" -> {
                                        metadataKey = "google_analytics_default_allow_ad_user_data"
                                        consentType = "AD_USER_DATA"
                                    }

                                    else -> continue
                                }
                                val status = comoValues[comoKey] as Int
                                // -1 skips the type. 1 sends GRANTED and 2 sends DENIED. 4 sends
                                // nothing and logs nothing. 5 uses the manifest default. Any other
                                // value is logged as invalid and skipped.
                                if (status != -1) {
                                    var consentValue = "GRANTED"
                                    if (status != 1) {
                                        if (status != 2) {
                                            if (status != 4) {
                                                if (status != 5) {
                                                    Log.w(
                                                        "UserMessagingPlatform",
                                                        "Invalid CoMo consent status: $status"
                                                    )
                                                } else {
                                                    // Status 5: the default from the manifest metadata.
                                                    val defaultValue: Any?
                                                    if (metadata.get() != null) {
                                                        val raw = (metadata.get() as Bundle).get(metadataKey)
                                                        defaultValue = if (raw != null) {
                                                            if (raw is Boolean) {
                                                                raw
                                                            } else if (raw is String) {
                                                                raw
                                                            } else {
                                                                null
                                                            }
                                                        } else {
                                                            null
                                                        }
                                                    } else {
                                                        defaultValue = null
                                                    }
                                                    if (defaultValue == null) {
                                                        Log.w("UserMessagingPlatform", "No default metadata")
                                                    } else if (defaultValue is Boolean) {
                                                        // A Boolean default of true gives GRANTED and false
                                                        // gives DENIED.
                                                        if (true != defaultValue) {
                                                            consentValue = "DENIED"
                                                        }
                                                        consents[consentType] = consentValue
                                                    } else if (defaultValue is String && defaultValue == "eu_consent_policy"
                                                        && (consentType == "AD_PERSONALIZATION"
                                                            || consentType == "AD_USER_DATA") && gdprApplies != null
                                                    ) {
                                                        if (gdprApplies == 1) {
                                                            consentValue = "DENIED"
                                                        }
                                                        consents[consentType] = consentValue
                                                    } else {
                                                        Log.w(
                                                            "UserMessagingPlatform",
                                                            "Failed to get the default eu_consent_policy value."
                                                        )
                                                    }
                                                }
                                            }
                                        } else {
                                            consents[consentType] = "DENIED"
                                        }
                                    } else {
                                        consents[consentType] = "GRANTED"
                                    }
                                }
                            }
                        }
                        Log.d("UserMessagingPlatform", "Update Firebase: $consents")
                        val firebaseConsents = HashMap<Any?, Any?>()
                        val iterator = consents.keys.iterator()
                        while (iterator.hasNext()) {
                            val statusArgs = arrayOfNulls<Any>(1)
                            val typeArgs = arrayOfNulls<Any>(1)
                            val consentType = iterator.next()
                            typeArgs[0] = consentType
                            try {
                                // A type whose enum lookup fails is logged and left out. The other
                                // types are still sent.
                                val type = (consentTypeValueOf.get() as Method).invoke(null, *typeArgs) as Enum<*>?
                                val method = consentStatusValueOf.get() as Method
                                statusArgs[0] = consents[consentType]
                                firebaseConsents[type] = method.invoke(null, *statusArgs) as Enum<*>?
                            } catch (e: Exception) {
                                Log.w("UserMessagingPlatform", "Failed to invoke the Firebase static method.", e)
                            }
                        }
                        // setConsent is skipped when no type converted, so Firebase is never
                        // called with an empty map.
                        if (setConsent.get() != null && !firebaseConsents.isEmpty()) {
                            try {
                                (setConsent.get() as Method).invoke(analytics.get(), firebaseConsents)
                            } catch (e: Exception) {
                                Log.w("UserMessagingPlatform", "Failed to invoke Firebase method. ", e)
                            }
                        }
                    }
                    comoValues.clear()
                    return true
                }
                return true
            }
        } else if (action == "clear") {
            val keys = args.optJSONArray("keys")
            if (keys != null && keys.length() != 0) {
                val toClear = HashSet<String>()
                val length = keys.length()
                for (index in 0 until length) {
                    val key = keys.optString(index)
                    // Empty keys are skipped and logged. A clear with only empty keys still calls
                    // h0_2.e with an empty set.
                    if (TextUtils.isEmpty(key)) {
                        Log.d("UserMessagingPlatform", "Action[clear]: empty key at index: $index")
                    } else {
                        toClear.add(key)
                    }
                }
                h0_2.e(application, toClear)
                return true
            }
            Log.d("UserMessagingPlatform", "Action[clear]: wrong args." + args.toString())
            return true
        }
        return false
    }

    /** Data migration failed: deletes all data with resetOnError, else hands the error to the callback. */
    override fun c(e: Exception) {
        // With resetOnError, all data is deleted and z(preferences) runs, as on success. Without
        // it, the callback gets the error with first inserted in the message.
        val callback = third as cg.n_2
        val preferences = second as va_2
        Log.e("FlutterSecureStorage", "Data migration failed: " + e.message, e)
        val storage = fourth as cg.i_2
        if (storage.a.d) {
            Log.w("FlutterSecureStorage", "resetOnError is enabled. Deleting all data as fallback...")
            storage.d(preferences, callback)
            cg.i_2.z(preferences)
            return
        }
        Log.e("FlutterSecureStorage", "Set resetOnError=true to automatically delete data after migration failure.")
        val message = e2_2.q(
            "Migration failed after algorithm change (", first as String?,
            "). Enable resetOnError=true or call deleteAll()."
        )
        callback.c(Exception(message, e))
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    /**
     * This is the inverse of a(). The first 12 bytes are the nonce and the rest is ciphertext plus
     * tag. Input shorter than 12 bytes fails in the first arraycopy. A changed byte or the wrong
     * key makes doFinal throw a BadPaddingException subtype instead of returning data.
     */
    override fun d(bs: ByteArray): ByteArray {
        val nonce = ByteArray(12)
        System.arraycopy(bs, 0, nonce, 0, nonce.size)
        val ciphertext = ByteArray(bs.size - nonce.size)
        System.arraycopy(bs, nonce.size, ciphertext, 0, ciphertext.size)
        val spec = GCMParameterSpec(128, nonce)
        val c = second as Cipher
        c.init(Cipher.DECRYPT_MODE, fourth as SecretKeySpec, spec)
        return c.doFinal(ciphertext)
    }

    /** Removes the key stored in SharedPreferences. */
    override fun e(context: Context) {
        context.getSharedPreferences(first as String, Context.MODE_PRIVATE)
            .edit()
            .remove("BVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK")
            .apply()
    }

    /** Adds to the added list. */
    fun addFragment(fragment: androidx.fragment.app.b0_2) {
        val list = first as ArrayList<androidx.fragment.app.b0_2>
        // The duplicate check runs before the lock is taken. Only the add itself is synchronized
        // with getAddedFragments.
        if (list.contains(fragment)) {
            throw IllegalStateException("Fragment already added: $fragment")
        }
        synchronized(list) {
            list.add(fragment)
        }
        fragment.X = true
    }

    /** Checks the parameters and key material, then builds the AES-CTR-HMAC key. */
    @Throws(GeneralSecurityException::class)
    fun buildAesCtrHmacAeadKey(): ad.f_2 {
        // Same rules as buildAesCtrHmacKey, for the ad/i3/pd types: variant j uses a fixed prefix,
        // and i and h build their prefix from the ID.
        val parameters = first as ad.k_2? ?: throw GeneralSecurityException("Cannot build without parameters")
        val aesKey = second as i3.d_2?
        if (aesKey != null) {
            val hmacKey = third as i3.d_2?
            if (hmacKey != null) {
                if (parameters.a != (aesKey.b_3 as pd.a_2).a.size) {
                    throw GeneralSecurityException("AES key size mismatch")
                }
                if (parameters.b != (hmacKey.b_3 as pd.a_2).a.size) {
                    throw GeneralSecurityException("HMAC key size mismatch")
                }
                if (parameters.a() && fourth == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (!parameters.a() && fourth != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val variant = parameters.e
                val outputPrefix: pd.a_2
                if (variant === ad.j_2.j) {
                    outputPrefix = id.p_2.a
                } else if (variant === ad.j_2.i) {
                    outputPrefix = id.p_2.a(fourth as Int?)
                } else {
                    if (variant !== ad.j_2.h) {
                        throw IllegalStateException(
                            "Unknown AesCtrHmacAeadParameters.Variant: " + parameters.e
                        )
                    }
                    outputPrefix = id.p_2.b(fourth as Int?)
                }
                return ad.f_2(parameters, aesKey, hmacKey, outputPrefix, fourth as Int?)
            }
        }
        throw GeneralSecurityException("Cannot build without key material")
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesGcmParams(): ad.n_2 {
        val keySize = first as Int? ?: throw GeneralSecurityException("Key size is not set")
        if (second == null) {
            throw GeneralSecurityException("IV size is not set")
        }
        if (fourth == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        if (third == null) {
            throw GeneralSecurityException("Tag size is not set")
        }
        return ad.n_2(keySize, second as Int, third as Int, fourth as ad.j_2)
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesGcmSivParams(): ad.q_2 {
        val keySize = first as Int? ?: throw GeneralSecurityException("Key size is not set")
        if (fourth == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        if (second == null) {
            throw GeneralSecurityException("IV size is not set")
        }
        if (third == null) {
            throw GeneralSecurityException("Tag size is not set")
        }
        return ad.q_2(keySize, second as Int, third as Int, fourth as ad.j_2)
    }

    /** Writes uri, verb, headers and the Base64-encoded body with the JsonWriter. */
    @Throws(IOException::class)
    override fun j(writer: JsonWriter) {
        val uri = first as String?
        val verb = second as String?
        val headers = third as Map<*, *>?
        val body = fourth as ByteArray?

        writer.name("params").beginObject()
        writer.name("firstline").beginObject()
        writer.name("uri").value(uri)
        writer.name("verb").value(verb)
        writer.endObject()
        ha.f_2.d(writer, headers)

        if (body != null) {
            writer.name("body").value(Base64.encodeToString(body, Base64.DEFAULT))
        }
        writer.endObject()
    }

    /** Builds the text with its TTS, locale and link spans. */
    fun buildSpannableString(): SpannableString? {
        // Returns null when there is no text, so callers must handle null.
        val text = first as String? ?: return null
        val spannable = SpannableString(text)

        val attributes = second as List<io.flutter.view.l>?
        if (attributes != null) {
            // Attribute type 0 adds a verbatim TtsSpan and type 1 adds a LocaleSpan over the
            // attribute's range. Other types are ignored.
            for (attribute in attributes) {
                val type = z.e_2.d(attribute.c)
                if (type != 0) {
                    if (type != 1) {
                        continue
                    }
                    val locale = Locale.forLanguageTag((attribute as io.flutter.view.j_2).d)
                    spannable.setSpan(LocaleSpan(locale), attribute.a, attribute.b, 0)
                    continue
                }
                spannable.setSpan(
                    TtsSpan.Builder<TtsSpan.Builder<*>>("android.type.verbatim").build(),
                    attribute.a,
                    attribute.b,
                    0
                )
            }
        }

        // The URL and language spans cover the whole text and are added after the per-range spans.
        // Empty strings add nothing.
        val url = fourth as String?
        if (url != null && url.isNotEmpty()) {
            spannable.setSpan(URLSpan(url), 0, text.length, 0)
        }

        val language = third as String?
        if (language != null && language.isNotEmpty()) {
            val locale = Locale.forLanguageTag(language)
            spannable.setSpan(LocaleSpan(locale), 0, text.length, 0)
        }

        return spannable
    }

    /** Checks the key size and the tag size limit of the hash type, then builds. */
    @Throws(GeneralSecurityException::class)
    fun buildHmacParams(): jd.k_2 {
        // Same bounds as buildHmacParameters: key of at least 16 bytes, tag of 10 bytes up to the
        // hash length.
        val keySize = first as Int? ?: throw GeneralSecurityException("key size is not set")
        if (second == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if (third == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if (fourth == null) {
            throw GeneralSecurityException("variant is not set")
        }
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size in bytes %d; must be at least 16 bytes", keySize)
            )
        }
        val tagSize = second as Int
        val hashType = third as jd.i_2?
        if (tagSize < 10) {
            throw GeneralSecurityException(
                String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize)
            )
        }
        if (hashType === jd.i_2.b) {
            if (tagSize > 20) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize)
                )
            }
        } else if (hashType === jd.i_2.c) {
            if (tagSize > 28) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize)
                )
            }
        } else if (hashType === jd.i_2.d) {
            if (tagSize > 32) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize)
                )
            }
        } else if (hashType === jd.i_2.e) {
            if (tagSize > 48) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize)
                )
            }
        } else {
            if (hashType !== jd.i_2.f) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize)
                )
            }
        }
        return jd.k_2(first as Int, second as Int, fourth as jd.j_2, third as jd.i_2)
    }

    /** Cancels the running transcode and, when a result is waiting, ends it with a failure. */
    fun cancel() {
        // Like exportVideo, this must run on the transformer's looper thread, or it throws
        // IllegalStateException.
        val transformer = second as l1_2?
        if (transformer != null) {
            if (Looper.myLooper() != transformer.l) {
                throw IllegalStateException("Transformer is accessed on the wrong thread.")
            }
            val session = transformer.s
            if (session == null) {
                transformer.f()
            } else {
                val noProgress = -1
                try {
                    session.a()
                } finally {
                    val progressHolder = ha_2('\u0000', 17)
                    val progressState = transformer.d(progressHolder)
                    transformer.s = null
                    if (transformer.b()) {
                        val progress = if (progressState == 2) progressHolder.b else noProgress
                        val metricsCollector = transformer.y
                        metricsCollector.e(progress)
                    }
                }
                transformer.f()
            }
        }
        // A pending result is always completed as a failure, so the output file is deleted.
        if (third != null) {
            finishExport(false)
        }
    }

    override fun n(response: com.google.android.gms.internal.firebase_auth_api.c0_2) {
        when (kind) {
            16 -> {
                // Kind 16 sends the auth data in second. Any other kind, as built by the kind 17
                // constructor, posts a withdraw request to "/accounts/mfaEnrollment:withdraw" with
                // first and second.
                val result = response as j1_2
                val request = x0_2(second as wd.d_2?, result.b, first as String?)
                (fourth as i3_2).x(request, third as com.google.android.gms.internal.firebase_auth_api.v_2?)
                return
            }

            else -> {
                val result = response as j1_2
                val request = w0_2(result.b, first as String?, second as String?, 2)
                val api = (fourth as i3_2).b as com.google.android.gms.internal.firebase_auth_api.d0_2
                val callback = va_2(14, this, third as com.google.android.gms.internal.firebase_auth_api.v_2?)
                val client = api.b
                w4_2.u(
                    client.p("/accounts/mfaEnrollment:withdraw", api.f),
                    request,
                    callback,
                    h2_2(),
                    client.c as a2.b_2
                )
                return
            }
        }
    }

    /**
     * Trims the input video (at most 29.9 s), scales it so the long side is at most 1280, and transcodes it
     * to H.264/AAC in output. Segments with a speed setting get the matching audio processor and video effect.
     */
    @Throws(IOException::class)
    fun exportVideo(input: File, output: File, startMs: Long, endMs: Long, exportId: Long) {
        val context = first as Context
        val retriever = MediaMetadataRetriever()
        var width = 0
        var height = 0
        var rotated = false
        try {
            retriever.setDataSource(input.path)
            val widthText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            width = if (widthText != null) Integer.parseInt(widthText) else 0
            val heightText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            height = if (heightText != null) Integer.parseInt(heightText) else 0
            val rotations = lists.ListUtils.w(*arrayOf<Int>(90, 270))
            val rotationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            rotated = rk.j_2.N(
                rotations,
                if (rotationText != null) rotationText.toInt() else null
            )
        } catch (e: Throwable) {
            retriever.release()
            throw e
        }
        val displayWidth = if (rotated) height else width
        val displayHeight = if (rotated) width else height
        retriever.release()
        if (displayWidth <= 0 || displayHeight <= 0) {
            throw IllegalArgumentException("Failed requirement.")
        }
        // The image is never scaled up. A 1920-wide source gives scale 1280/1920 ≈ 0.667, and a
        // 640x480 source keeps scale 1.0.
        val scale = Math.min(1.0, 1280.0 / Math.max(displayWidth, displayHeight))
        // Multiplying by 2 makes each side even, with at least 2, because the value is twice an
        // integer.
        var targetWidth = com.google.android.gms.internal.play_billing.l1_2.t(displayWidth * scale / 2.0) * 2
        if (targetWidth < 2) {
            targetWidth = 2
        }
        var targetHeight = com.google.android.gms.internal.play_billing.l1_2.t(displayHeight * scale / 2.0) * 2
        if (targetHeight < 2) {
            targetHeight = 2
        }
        val clipping = vy(1)
        val startUs = l2.d0_2.S(startMs)
        vm.b_2.h(startUs >= 0L)
        clipping.a = startUs
        // The clip is capped at 29.9 s after the start. For example, start 5000 ms with end 60000
        // ms gives an end of 34900 ms.
        val endUs = l2.d0_2.S(Math.min(endMs, startMs + 29900L))
        vm.b_2.h(endUs == Long.MIN_VALUE || endUs >= 0L)
        clipping.b = endUs
        val clippingConfiguration = i2.y_2(clipping)
        val streamKeys = Collections.EMPTY_LIST
        val subtitleConfigurations = y1_2.e
        val liveBuilder = i2.a0_2()
        val requestMetadata = i2.d0_2.a
        val uri = Uri.fromFile(input)
        val clippingBuilder = clippingConfiguration.a()
        val localConfiguration: i2.c0_2?
        if (uri != null) {
            localConfiguration = i2.c0_2(uri, null, null, streamKeys, subtitleConfigurations, null, -9223372036854775807L)
        } else {
            localConfiguration = null
        }
        val clippingProperties = i2.z_2(clippingBuilder)
        val liveConfiguration = i2.b0_2(liveBuilder)
        val mediaMetadata = i2.h0_2.B
        val mediaItem = f0_2("", clippingProperties, localConfiguration, liveConfiguration, mediaMetadata, requestMetadata)
        val resolution = a1_2.g(targetWidth, targetHeight)
        val itemBuilder = z4.y_2()
        itemBuilder.a = mediaItem
        itemBuilder.d = if (localConfiguration == null) -9223372036854775807L else l2.d0_2.S(localConfiguration.f)
        itemBuilder.e = -2147483647
        val emptyEffects = z4.f0_2.c
        itemBuilder.f = emptyEffects
        val defaultSpeed = j2.s_2.a
        itemBuilder.g = defaultSpeed
        val noAudioEffects = rk.q_2.a
        val videoEffects = lists.ListUtils.v(resolution)
        itemBuilder.f = z4.f0_2(noAudioEffects, videoEffects)
        val items = arrayOf(z4.z_2(itemBuilder))
        val sequenceBuilder = uh.x_2(*items)
        val sequence = z4.a0_2(sequenceBuilder)
        val sequencesBuilder = ListBuilder(4)
        sequencesBuilder.b(sequence)
        val sequences = sequencesBuilder.g()
        val compositionBuilder = z4.l()
        // A composition needs at least one sequence. This export always has exactly one, holding
        // one item.
        vm.b_2.g("The composition must contain at least one EditedMediaItemSequence.", !sequences.isEmpty())
        compositionBuilder.b = FrozenList.n(sequences)
        compositionBuilder.c = i2.g1_2.d
        compositionBuilder.d = emptyEffects
        compositionBuilder.f = 2
        val composition = compositionBuilder.a()
        val encoderFactoryBuilder = com.google.android.gms.common.api.internal.n_2(context)
        encoderFactoryBuilder.e = q1(3200000, 1, -1, -1, 1.0f, -1, -1, -1L, -1, -1, -1)
        val encoderFactory = z4.v_2(encoderFactoryBuilder)
        val transformerBuilder = k1_2(context)
        // Each MIME type is checked by kind before use, and the muxer checks below reject types it
        // cannot write before the transformer is built.
        val videoMime = k0_2.n("video/avc")
        vm.b_2.j(k0_2.m(videoMime), "Not a video MIME type: %s", videoMime)
        transformerBuilder.c = videoMime
        val audioMime = k0_2.n("audio/mp4a-latm")
        vm.b_2.j(k0_2.i(audioMime), "Not an audio MIME type: %s", audioMime)
        transformerBuilder.b = audioMime
        transformerBuilder.l = encoderFactory
        val listener = bg.r_2(this, output, exportId)
        transformerBuilder.i.a(listener)
        val request = transformerBuilder.d
        val requestBuilder: q3_2
        if (request == null) {
            requestBuilder = q3_2()
            requestBuilder.a = -1
        } else {
            requestBuilder = request.a()
        }
        val audioType = transformerBuilder.b
        if (audioType != null) {
            requestBuilder.e(audioType)
        }
        val videoType = transformerBuilder.c
        if (videoType != null) {
            requestBuilder.f(videoType)
        }
        transformerBuilder.d = requestBuilder.a()
        val requestAudioType = transformerBuilder.d.b
        val muxerFactory = transformerBuilder.m
        if (requestAudioType != null) {
            val trackType = k0_2.h(requestAudioType)
            vm.b_2.w(
                muxerFactory.a.a(trackType).contains(requestAudioType),
                "Unsupported sample MIME type %s",
                requestAudioType
            )
        }
        val requestVideoType = transformerBuilder.d.c
        if (requestVideoType != null) {
            val trackType = k0_2.h(requestVideoType)
            vm.b_2.w(
                muxerFactory.a.a(trackType).contains(requestVideoType),
                "Unsupported sample MIME type %s",
                requestVideoType
            )
        }
        val transformer = l1_2(
            transformerBuilder.a,
            transformerBuilder.d,
            transformerBuilder.e,
            transformerBuilder.f,
            transformerBuilder.g,
            transformerBuilder.h,
            transformerBuilder.i,
            transformerBuilder.j,
            transformerBuilder.k,
            transformerBuilder.l,
            transformerBuilder.m,
            transformerBuilder.n,
            transformerBuilder.o,
            transformerBuilder.p,
            transformerBuilder.q
        )
        // The transformer is stored before the export starts, so cancel() can reach it while the
        // export runs.
        second = transformer
        val outputPath = output.path
        // The export must start on the transformer's looper thread, the same thread cancel()
        // checks.
        if (Looper.myLooper() != transformer.l) {
            throw IllegalStateException("Transformer is accessed on the wrong thread.")
        }
        val timeoutMs = transformer.e
        // The watchdog is scheduled only when the transformer has a timeout set. It runs
        // timeoutTask on its own single thread after timeoutMs.
        if (timeoutMs != -9223372036854775807L) {
            val timeoutTask = z4.j1_2(transformer)
            val watchdog = io.flutter.view.t_2()
            watchdog.a = timeoutMs
            watchdog.b = timeoutTask
            watchdog.c = Executors.newSingleThreadScheduledExecutor(l2.c0_2("WatchdogTimer", 0))
            transformer.z = watchdog
            watchdog.d = (watchdog.c as ScheduledExecutorService)
                .schedule(p2.c0_2(timeoutTask, 29), timeoutMs, TimeUnit.MILLISECONDS)
        }
        transformer.v = composition
        val adjustedSequences = ArrayList<Any?>()
        val sequenceIterator = composition.b.listIterator(0)
        while (sequenceIterator.hasNext()) {
            val originalSequence = sequenceIterator.next() as z4.a0_2
            val adjustedItems = ArrayList<Any?>()
            val itemIterator = originalSequence.a.listIterator(0)
            while (itemIterator.hasNext()) {
                val item = itemIterator.next() as z4.z_2
                val speed = item.g
                // Identity comparison is used, so only the shared default speed object counts as
                // unchanged. Any other speed object gets the speed effects, even if it is equal in
                // value.
                if (speed === defaultSpeed) {
                    adjustedItems.add(item)
                    continue
                }
                // A speed-changed segment: add the speed-changing audio processor and the matching video effect.
                val audioProcessor = j2.r_2(speed)
                val timestampMap = xh.e0_2(audioProcessor, 14)
                val videoEffect = p2.j1_2(timestampMap, speed)
                val builder = item.a()
                vm.b_2.h(audioProcessor.c === speed)
                builder.h = true
                val audioBuilder = ListBuilder(4)
                // The speed processor and video effect are placed before the item's existing
                // effects.
                audioBuilder.b(audioProcessor)
                audioBuilder.d(builder.f.a)
                val audioEffects = audioBuilder.g()
                val videoBuilder = ListBuilder(4)
                videoBuilder.b(videoEffect)
                videoBuilder.d(builder.f.b)
                val adjustedVideoEffects = videoBuilder.g()
                builder.f = z4.f0_2(audioEffects, adjustedVideoEffects)
                adjustedItems.add(z4.z_2(builder))
            }
            vm.b_2.h(!adjustedItems.isEmpty())
            val trackTypes = originalSequence.b
            val autoTrack: Int = -2
            val adjustedSequence: z4.a0_2
            // When the track set contains -2, track 1 is added or removed according to keepAudio,
            // and track 2 according to keepVideo. Otherwise the original track types are kept as
            // they are.
            if (trackTypes.contains(autoTrack)) {
                val builder = uh.x_2(adjustedItems)
                val keepAudio = originalSequence.c
                val audioTrack: Int = 1
                vm.b_2.v((builder.c as b1_2).contains(autoTrack))
                if (keepAudio) {
                    val setBuilder = z0_2(4)
                    setBuilder.h(builder.c as b1_2)
                    setBuilder.b(audioTrack)
                    builder.c = setBuilder.i()
                } else {
                    val types = builder.c as b1_2
                    val removed = m2_2(audioTrack)
                    vm.b_2.o(types, "set1")
                    builder.c = b1_2.l(j2_2(types, removed, 1))
                }
                val keepVideo = originalSequence.d
                val videoTrack: Int = 2
                vm.b_2.v((builder.c as b1_2).contains(autoTrack))
                if (keepVideo) {
                    val setBuilder = z0_2(4)
                    setBuilder.h(builder.c as b1_2)
                    setBuilder.b(videoTrack)
                    builder.c = setBuilder.i()
                } else {
                    val types = builder.c as b1_2
                    val removed = m2_2(videoTrack)
                    vm.b_2.o(types, "set1")
                    builder.c = b1_2.l(j2_2(types, removed, 1))
                }
                adjustedSequence = z4.a0_2(builder)
            } else {
                val builder = uh.x_2(trackTypes)
                (builder.b as ListBuilder).d(adjustedItems)
                adjustedSequence = z4.a0_2(builder)
            }
            adjustedSequences.add(adjustedSequence)
        }
        val updatedBuilder = composition.b()
        updatedBuilder.c(adjustedSequences)
        transformer.u = updatedBuilder.a()
        transformer.w = outputPath
        // The composition and path are set on the transformer before g() starts the export. The
        // result is reported through the listener added to transformerBuilder.i.
        transformer.q.l()
        val finalComposition = transformer.u
        val finalPath = transformer.w
        val muxer = transformer.k
        val listeners = transformer.p
        transformer.g(finalComposition, z4.a1_2(finalPath, muxer, listeners, 0, null), transformer.p, 0L)
    }

    /** Data migration succeeded. */
    override fun onSuccess(result: Any?) {
        // z(preferences) runs before the callback, so the state it writes is in place when the
        // caller resumes.
        Log.i("FlutterSecureStorage", "Data migration completed successfully!")
        cg.i_2.z(second as va_2)
        (third as cg.n_2).onSuccess(null)
    }

    fun getActiveFragment(who: String?): androidx.fragment.app.b0_2? {
        val record = (second as HashMap<String?, g1_2?>)[who] ?: return null
        return record.c
    }

    /** Finds by who, including in child FragmentManagers. */
    fun findFragmentByWho(who: String): androidx.fragment.app.b0_2? {
        for (stateManager in (second as HashMap<String?, g1_2?>).values) {
            if (stateManager != null) {
                val current = stateManager.c
                var fragment: androidx.fragment.app.b0_2? = current
                if (who != current.e) {
                    // This search descends into each fragment's child manager, so nested fragments
                    // are found too.
                    fragment = current.h0.c.findFragmentByWho(who)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    /** Ends the export: replies with the file path on success, else deletes the file and replies with an error. */
    fun finishExport(success: Boolean) {
        val result = third as reply.MethodResult?
        val file = fourth as File?
        second = null
        third = null
        fourth = null
        if (success && file != null) {
            if (result != null) {
                result.success(file.path)
                return
            }
        } else {
            if (file != null) {
                file.delete()
            }
            if (result != null) {
                result.error("EXPORT_FAILED", null, null)
            }
        }
    }

    fun getActiveStateManagers(): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        val map = second as java.util.HashMap<*, *>
        for (record in map.values) {
            if (record != null) {
                result.add(record)
            }
        }
        return result
    }

    fun getActiveFragments(): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        val map = second as java.util.HashMap<*, *>
        // Null slots left by removeActiveFragment are kept as null entries here.
        // getActiveStateManagers drops them.
        for (record in map.values) {
            if (record != null) {
                result.add((record as g1_2).c)
            } else {
                result.add(null)
            }
        }
        return result
    }

    /** Returns a copy of the added list. */
    fun getAddedFragments(): List<Any?> {
        val list = first as ArrayList<Any?>
        if (list.isEmpty()) {
            return Collections.emptyList()
        }
        val snapshot: ArrayList<Any?>
        // The copy is made under the same lock as addFragment, so callers can iterate it while the
        // list changes. An empty list returns the shared immutable empty list.
        synchronized(list) {
            snapshot = ArrayList(list)
        }
        return snapshot
    }

    /** Returns the ViewModel stored under key, or makes one with the factory and replaces it when the type differs. */
    fun getViewModel(modelClass: kotlin.jvm.internal.e_2, key: String): androidx.lifecycle.x0_2? {
        var viewModel: androidx.lifecycle.x0_2?
        synchronized(fourth as ie.f_2) {
            val store = first as androidx.lifecycle.b1_2
            viewModel = store.a.get(key) as androidx.lifecycle.x0_2?
            if (modelClass.d(viewModel)) {
                val factory = second as androidx.lifecycle.z0_2?
                if (factory is u0_2) {
                    val lifecycle = factory.d
                    if (lifecycle != null) {
                        val registry = factory.e
                        q0_2.a(viewModel, registry, lifecycle)
                    }
                }
            } else {
                val extras = b2.c_2(third as b2.b_2)
                val keyEntry = q0_2.e
                extras.a.put(keyEntry, key)
                val factory = second as androidx.lifecycle.z0_2
                // If a factory lacks a create overload, the code falls back from the extras form,
                // to the class-with-extras form, to the class-only form.
                viewModel = try {
                    factory.c(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.b(com.google.android.gms.internal.play_billing.l1_2.i(modelClass), extras)
                    } catch (e2: AbstractMethodError) {
                        factory.a(com.google.android.gms.internal.play_billing.l1_2.i(modelClass))
                    }
                }
                val viewModelStore = first as androidx.lifecycle.b1_2
                // Any model that was stored under the same key is cleared once it is replaced.
                val previous = viewModelStore.a.put(key, viewModel) as androidx.lifecycle.x0_2?
                if (previous != null) {
                    previous.`clear$lifecycle_viewmodel`()
                }
            }
        }
        return viewModel
    }

    /** The flutter library file in the app's private lib directory. */
    fun getFlutterLibraryFile(context: Context): File {
        // On Android this name is "libflutter.so", inside the app's private "lib" directory.
        val name = System.mapLibraryName("flutter")
        return File(context.getDir("lib", Context.MODE_PRIVATE), name)
    }

    /** Adds the messaging intent to the event queue in fourth. */
    fun handleIntent(intent: Intent?) {
        // Kind 0 keeps pending messaging events in fourth, oldest first. A null intent adds nothing.
        if (intent != null) {
            (fourth as ArrayDeque<Intent>).offer(intent)
        }
    }

    fun hasNetworkStatePermission(context: Context): Boolean {
        // The permission check runs once and its result is cached in third. The debug log repeats
        // on each call while the result is false.
        if (third == null) {
            third = context.checkCallingOrSelfPermission(
                android.Manifest.permission.ACCESS_NETWORK_STATE
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (third == false && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.ACCESS_NETWORK_STATE " +
                    "this should normally be included by the manifest merger, " +
                    "but may needed to be manually added to your manifest"
            )
        }
        return third as Boolean
    }

    fun hasWakeLockPermission(context: Context): Boolean {
        // Cached in second, the same way hasNetworkStatePermission caches in third.
        if (second == null) {
            second = context.checkCallingOrSelfPermission(
                android.Manifest.permission.WAKE_LOCK
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (second == false && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.WAKE_LOCK " +
                    "this should normally be included by the manifest merger, " +
                    "but may needed to be manually added to your manifest"
            )
        }
        return second as Boolean
    }

    override fun zza(): Executor {
        return fourth as Executor
    }

    override fun zzb(): Any {
        when (kind) {
            // Kind 10 produces a kind 14 instance. Other kinds build z2_2 from the four providers,
            // each resolved on every call.
            10 -> return createCopyWithConsentKeys()
            else -> {
                val storage = (first as b7_2).zzb() as com.google.android.gms.internal.consent_sdk.g_2
                val updater = (second as y00).zzb()
                val formProvider = (third as b7_2).zzb() as com.google.android.gms.internal.consent_sdk.p_2
                val reference = (fourth as b7_2).zzb() as com.google.android.gms.internal.consent_sdk.a0_2
                return z2_2(storage, updater, formProvider, reference)
            }
        }
    }

    /** Turns the error message into a Status and hands it to the callback. */
    override fun zza(message: String?) {
        val status = f8.e_2.u(message)
        (third as com.google.android.gms.internal.firebase_auth_api.v_2).b(status)
    }
}
