// Stand-in for UMP's storage-key mapper (renamed consent_sdk.h0_2): a key's preferences file (a) and key (b).
package com.google.android.gms.internal.consent_sdk

import android.content.Context

class h0_2(@JvmField val a: String, @JvmField val b: String) {
    companion object {
        /** IAB keys live in the app's default preferences file; an empty key has no place. */
        @JvmStatic
        fun a(context: Context, key: String): h0_2? =
            if (key.isEmpty()) null else h0_2(context.packageName + "_preferences", key)

        /** Removes [keys] from their preferences files. */
        @JvmStatic
        fun e(context: Context, keys: Set<String>) {
            for (key in keys) {
                val location = a(context, key) ?: continue
                context.getSharedPreferences(location.a, 0).edit().remove(location.b).commit()
            }
        }
    }
}
