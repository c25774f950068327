// Stand-in for Media3's TransformationRequest (unnamed in the app): output height and audio (b) / video (c) MIME types.
package z4

import com.google.android.gms.internal.ads.q3_2

class TransformationRequest(@JvmField val outputHeight: Int, @JvmField val b: String?, @JvmField val c: String?) {
    /** buildUpon. */
    fun a(): q3_2 {
        val builder = q3_2()
        builder.a = outputHeight
        builder.audioMimeType = b
        builder.videoMimeType = c
        return builder
    }
}
