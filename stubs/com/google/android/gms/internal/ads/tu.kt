// Stand-in for Google Mobile Ads' query-info generator (renamed tu); no ad service runs here.
package com.google.android.gms.internal.ads

import adload.LoadCallback
import android.content.Context

class tu(@JvmField val format: Int, @JvmField val context: Context, @JvmField val request: Any?) {
    /** Hands the callback this generator, whose format and request stand for the query info. */
    fun v(callback: LoadCallback) = callback.onSuccess(this)
}
