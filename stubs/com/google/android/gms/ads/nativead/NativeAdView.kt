// Stand-in for Google Mobile Ads' NativeAdView: the layout root that keeps the ad's asset views and the ad.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.os.RemoteException
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.internal.ads.cu
import dynamic.ObjectHolder

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var icon: ImageView? = null
        private set
    var headline: TextView? = null
        private set
    var body: TextView? = null
        private set
    var callToAction: TextView? = null
        private set
    var ad: cu? = null
        private set

    /** The scale type last handed to the delegate for the media view's image. */
    var imageScaleType: ImageView.ScaleType? = null
        private set

    /** The view's ad-service delegate. */
    @JvmField
    var b: Delegate? = Delegate { imageScaleType = it.value as ImageView.ScaleType }

    /**
     * These setters only store the view or ad, whereas in Google Mobile Ads they also register it
     * with the ad-service delegate.
     */
    fun setIconView(view: ImageView) { icon = view }

    fun setHeadlineView(view: TextView) { headline = view }

    fun setBodyView(view: TextView) { body = view }

    fun setCallToActionView(view: TextView) { callToAction = view }

    fun setNativeAd(nativeAd: cu) { ad = nativeAd }

    fun interface Delegate {
        /** setMediaViewImageScaleType. */
        @Throws(RemoteException::class)
        fun J0(scaleType: ObjectHolder)
    }
}
