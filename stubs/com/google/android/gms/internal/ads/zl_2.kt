// Stand-in for Google Mobile Ads' flag definitions and flag initialisation (renamed zl_2).
package com.google.android.gms.internal.ads

import adsconfig.FlagRegistry
import android.content.Context

object zl_2 {
    /** Query info is generated on a background thread. */
    @JvmField
    val Cc = vl("gads:query_info_bg_thread", false)

    @JvmStatic
    fun a(context: Context) = FlagRegistry.instance.load(context)
}
