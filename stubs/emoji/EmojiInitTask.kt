// Stand-in for EmojiCompat's BackgroundDefaultLoader: the context the default font config is looked up in.
package emoji

import android.content.Context

class EmojiInitTask(@JvmField val context: Context)
