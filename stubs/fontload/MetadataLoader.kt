// Stand-in for EmojiCompat's MetadataRepoLoader.
package fontload

import support.CallbackSupport

interface MetadataLoader {
    fun load(callback: CallbackSupport)
}
