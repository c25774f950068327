// Stand-in for Google Mobile Ads' NativeAd.OnNativeAdLoadedListener.
package nativead

import com.google.android.gms.internal.ads.cu

fun interface NativeAdLoadedListener {
    fun onNativeAdLoaded(nativeAd: cu)
}
