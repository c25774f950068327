// Stand-in for Google Mobile Ads' native ad (renamed cu): returns the texts and icon it was made with.
package com.google.android.gms.internal.ads

import adsconfig.PaidEventListenerWrapper
import android.os.RemoteException

class cu(
    private val headline: String?,
    private val body: String?,
    private val callToAction: String?,
    /** The icon. */
    @JvmField val c: ma0?,
    private val responseInfo: Any? = null
) {
    /** The ad's service side. */
    @JvmField
    val a = Service()

    /** Body. */
    fun c(): String? = body

    /** Call to action. */
    fun d(): String? = callToAction

    /** Headline. */
    fun e(): String? = headline

    /** Response info. */
    fun g(): Any? = responseInfo

    class Service {
        var paidEventListener: PaidEventListenerWrapper? = null
            private set

        /** setOnPaidEventListener. */
        @Throws(RemoteException::class)
        fun M2(listener: PaidEventListenerWrapper) { paidEventListener = listener }
    }
}
