// Stand-in for EmojiCompat's FontRequestMetadataLoader: loads the emoji font from a font provider on its executor.
package fontload

import android.content.Context
import support.CallbackSupport
import java.util.concurrent.Executor

class FontMetadataLoader(private val context: Context, private val authority: String) : MetadataLoader {
    @JvmField
    val lock = Any()

    /** Where the load runs; guarded by [lock]. */
    @JvmField
    var executor: Executor? = null

    /** The provider's info stands in for the loaded font metadata. */
    override fun load(callback: CallbackSupport) {
        // This throws when no executor is set; EmojiCompat's loader makes its own background
        // executor instead.
        val target = synchronized(lock) { executor } ?: throw IllegalStateException("No executor set")
        target.execute {
            val provider = context.packageManager.resolveContentProvider(authority, 0)
            if (provider == null) {
                callback.onFailed(RuntimeException("Font provider $authority not found"))
            } else {
                callback.onLoaded(provider)
            }
        }
    }
}
