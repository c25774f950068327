// Stand-in for Media3's MediaItem.LocalConfiguration (renamed i2.c0_2): f is the image duration in ms.
package i2

import android.net.Uri

class c0_2(
    @JvmField val uri: Uri,
    @JvmField val mimeType: String?,
    @JvmField val drmConfiguration: Any?,
    @JvmField val streamKeys: List<*>,
    @JvmField val subtitleConfigurations: List<*>,
    @JvmField val tag: Any?,
    @JvmField val f: Long
)
