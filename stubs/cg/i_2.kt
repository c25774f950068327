// Stand-in for flutter_secure_storage's storage core (renamed cg.i_2): a holds its options.
package cg

import android.content.SharedPreferences
import com.google.android.gms.internal.firebase_auth_api.va_2

class i_2(@JvmField val a: j_2) {
    /** deleteAll: clears the preferences in [preferences] (a va_2 holder), then reports success. */
    fun d(preferences: va_2, callback: n_2) {
        (preferences.first as SharedPreferences).edit().clear().commit()
        callback.onSuccess(null)
    }

    companion object {
        /** Stores the current algorithm marker (the holder's second value) in its preferences. */
        @JvmStatic
        fun z(preferences: va_2) {
            (preferences.first as SharedPreferences).edit()
                .putString("FlutterSecureSAlgorithmStorage", preferences.second as String?)
                .commit()
        }
    }
}
