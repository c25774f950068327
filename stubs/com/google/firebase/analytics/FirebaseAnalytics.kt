// Stand-in for Firebase's FirebaseAnalytics: the API over the measurement client (field a).
package com.google.firebase.analytics

import android.content.Context
import com.google.android.gms.internal.measurement.v7_2

class FirebaseAnalytics(@JvmField val a: v7_2) {
    /** The consent last set, by type. */
    @JvmField
    val consent = HashMap<rd.b_2, rd.a_2>()

    /**
     * Only stored here; Firebase Analytics applies it to what it collects.
     */
    fun setConsent(consentSettings: Map<rd.b_2, rd.a_2>) {
        consent.putAll(consentSettings)
    }

    companion object {
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FirebaseAnalytics = instance ?: FirebaseAnalytics(v7_2()).also { instance = it }
    }
}
