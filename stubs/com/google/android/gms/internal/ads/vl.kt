// Stand-in for a Google Mobile Ads client flag (renamed vl): a key and its default.
package com.google.android.gms.internal.ads

import adsconfig.FlagRegistry

class vl(@JvmField val key: String, @JvmField val defaultValue: Boolean) {
    /** The flag's current value. */
    fun o(): Any? = FlagRegistry.instance.reader.read(this)
}
