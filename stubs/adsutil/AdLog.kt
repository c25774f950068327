// Stand-in for Google Mobile Ads' internal logger.
package adsutil

import android.util.Log

object AdLog {
    @JvmStatic
    fun error(message: String, t: Throwable) {
        Log.e("Ads", message, t)
    }
}
