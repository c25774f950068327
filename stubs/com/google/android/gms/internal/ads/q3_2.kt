// Stand-in for Media3's TransformationRequest.Builder (renamed ads.q3_2).
package com.google.android.gms.internal.ads

import z4.TransformationRequest

class q3_2 {
    /** Output height. */
    @JvmField
    var a = -1

    @JvmField
    var audioMimeType: String? = null

    @JvmField
    var videoMimeType: String? = null

    /**
     * Nothing is checked here, whereas Media3 rejects a non-audio MIME type.
     */
    fun e(mimeType: String) {
        audioMimeType = mimeType
    }

    fun f(mimeType: String) {
        videoMimeType = mimeType
    }

    fun a(): TransformationRequest = TransformationRequest(a, audioMimeType, videoMimeType)
}
