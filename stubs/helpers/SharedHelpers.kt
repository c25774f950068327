// Stand-in for R8-merged statics: firebase_auth's parseTokenResult and EmojiCompat's DefaultEmojiCompatConfig.create.
package helpers

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import fontload.FontMetadataLoader
import token.TokenResult

object SharedHelpers {
    /** FontRequestEmojiCompatConfig: the loader of the emoji font. */
    class FontConfig(@JvmField val loader: Any?)

    /** The Pigeon token-result message. */
    @JvmStatic
    fun toTokenResultMessage(result: TokenResult): Any? = mapOf("token" to result.token)

    /** The config of the system app's emoji font provider, or null when there is none. */
    @JvmStatic
    fun findFontProviderConfig(context: Context): FontConfig? {
        val providers = context.packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
        val provider = providers.firstOrNull { (it.providerInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 }
            ?: return null
        /**
         * Only the authority is kept; EmojiCompat's font request also carries the provider's
         * package and signing certificates.
         */
        return FontConfig(FontMetadataLoader(context, provider.providerInfo.authority))
    }
}
