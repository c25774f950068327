// Stand-in for Google's native-templates TemplateView: keeps the styles and the ad it is given.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.internal.ads.cu
import styles.TemplateStyleSet

class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var appliedStyles: TemplateStyleSet? = null
        private set
    var ad: cu? = null
        private set

    fun setStyles(styles: TemplateStyleSet) { appliedStyles = styles }

    /**
     * The ad is only stored here, whereas the real TemplateView fills its views from it.
     */
    fun setNativeAd(nativeAd: cu) { ad = nativeAd }
}
