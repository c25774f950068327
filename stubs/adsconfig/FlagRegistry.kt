// Stand-in for Google Mobile Ads' client flag registry: values from the app's ads flag store, else defaults.
package adsconfig

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.internal.ads.vl

class FlagRegistry {
    @Volatile
    private var store: SharedPreferences? = null

    @JvmField
    val reader = Reader()

    fun load(context: Context) {
        store = context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE)
    }

    inner class Reader {
        fun read(flag: vl): Any? = store?.getBoolean(flag.key, flag.defaultValue) ?: flag.defaultValue
    }

    companion object {
        @JvmField
        val instance = FlagRegistry()
    }
}
