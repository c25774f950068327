// Stand-in for native-templates' NativeTemplateStyle; null leaves the template's own value.
package styles

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable

/**
 * NativeTemplateStyle is built through its Builder and read through getters, while these fields
 * are public and set directly.
 */
class TemplateStyleSet {
    @JvmField var mainBackground: ColorDrawable? = null
    @JvmField var callToActionBackground: ColorDrawable? = null
    @JvmField var callToActionTextColor: Int? = null
    @JvmField var callToActionTypeface: Typeface? = null
    @JvmField var callToActionTextSize: Float? = null
    @JvmField var primaryBackground: ColorDrawable? = null
    @JvmField var primaryTextColor: Int? = null
    @JvmField var primaryTypeface: Typeface? = null
    @JvmField var primaryTextSize: Float? = null
    @JvmField var secondaryBackground: ColorDrawable? = null
    @JvmField var secondaryTextColor: Int? = null
    @JvmField var secondaryTypeface: Typeface? = null
    @JvmField var secondaryTextSize: Float? = null
    @JvmField var tertiaryBackground: ColorDrawable? = null
    @JvmField var tertiaryTextColor: Int? = null
    @JvmField var tertiaryTypeface: Typeface? = null
    @JvmField var tertiaryTextSize: Float? = null
}
