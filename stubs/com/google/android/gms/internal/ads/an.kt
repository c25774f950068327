// Stand-in for Google Mobile Ads' feature gates (renamed an).
package com.google.android.gms.internal.ads

object an {
    /** Gate for the background query-info path. */
    @JvmField
    val j = vl("gads:query_info_bg_gate", false)
}
