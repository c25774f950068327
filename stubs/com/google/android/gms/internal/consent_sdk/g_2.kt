// Stand-in for UMP's internal storage (renamed consent_sdk.g_2): its preferences (b) and the keys written (c).
package com.google.android.gms.internal.consent_sdk

import android.content.Context

class g_2(context: Context) {
    @JvmField
    val b = context.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", 0)

    @JvmField
    val c: MutableSet<String> = HashSet(b.getStringSet("written_values", emptySet())!!)
}
