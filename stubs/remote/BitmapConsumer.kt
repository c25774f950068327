// Stand-in for a consumer of decoded bitmaps with their optional frame info.
package remote

import android.graphics.Bitmap
import common.FrameInfo

fun interface BitmapConsumer {
    fun accept(bitmap: Bitmap, frame: FrameInfo?)
}
