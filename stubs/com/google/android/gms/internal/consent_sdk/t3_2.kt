// Stand-in for UMP's Firebase consent-mode bridge (renamed consent_sdk.t3_2): a caches the reflective lookups.
package com.google.android.gms.internal.consent_sdk

import android.content.Context
import java.util.concurrent.atomic.AtomicReference

class t3_2(@JvmField val b: Context) {
    @JvmField
    val a = FirebaseCache(b.applicationContext)

    /**
     * The Firebase Analytics lookups: b instance, c setConsent, d ConsentStatus.valueOf, e ConsentType.valueOf,
     * f manifest metadata, g whether Firebase is there.
     */
    class FirebaseCache(@JvmField val a: Context?) {
        @JvmField
        val b = AtomicReference<Any?>()

        @JvmField
        val c = AtomicReference<Any?>()

        @JvmField
        val d = AtomicReference<Any?>()

        @JvmField
        val e = AtomicReference<Any?>()

        @JvmField
        val f = AtomicReference<Any?>()

        @JvmField
        val g = AtomicReference<Any?>()
    }
}
