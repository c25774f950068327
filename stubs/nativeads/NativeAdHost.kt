// Stand-in for google_mobile_ads' FlutterNativeAd and its template-style types: what a loaded native ad is bound to.
package nativeads

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdHost(
    @JvmField val id: Int,
    @JvmField val adEvents: AdEvents,
    @JvmField val context: Context,
    @JvmField val adFactory: AdFactory,
    @JvmField val options: Map<String, Any?>?,
    @JvmField val templateStyle: TemplateStyle?
) {
    @JvmField
    var templateView: TemplateView? = null

    @JvmField
    var adView: NativeAdView? = null

    /** AdInstanceManager: told when the ad has loaded. */
    fun interface AdEvents {
        fun onAdLoaded(id: Int, info: Any?)
    }

    /** The app's native-ad factory: kind 0 is the home tile, any other kind the list tile. */
    class AdFactory(@JvmField val kind: Int, @JvmField val context: Context)

    class TemplateStyle(
        @JvmField val templateType: TemplateType,
        @JvmField val mainBackgroundColor: ColorDrawable?,
        @JvmField val callToActionStyle: TextStyle?,
        @JvmField val primaryStyle: TextStyle?,
        @JvmField val secondaryStyle: TextStyle?,
        @JvmField val tertiaryStyle: TextStyle?
    )

    /** The template's layout. */
    class TemplateType(@JvmField val layoutId: Int)

    class TextStyle(
        @JvmField val textColor: ColorDrawable?,
        @JvmField val backgroundColor: ColorDrawable?,
        @JvmField val fontStyle: FontStyle?,
        @JvmField val fontSize: Float?
    )

    enum class FontStyle {
        NORMAL, BOLD, ITALIC, MONOSPACE;

        fun toTypeface(): Typeface = when (this) {
            NORMAL -> Typeface.DEFAULT
            BOLD -> Typeface.DEFAULT_BOLD
            ITALIC -> Typeface.defaultFromStyle(Typeface.ITALIC)
            MONOSPACE -> Typeface.MONOSPACE
        }
    }
}
