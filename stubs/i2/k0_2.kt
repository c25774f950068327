// Stand-in for Media3's MimeTypes (renamed i2.k0_2).
package i2

object k0_2 {
    /** normalizeMimeType. */
    @JvmStatic
    fun n(mimeType: String): String? = when (val lower = mimeType.lowercase()) {
        "audio/x-flac" -> "audio/flac"
        "audio/mp3" -> "audio/mpeg"
        "audio/x-wav" -> "audio/wav"
        else -> lower
    }

    /** isVideo. */
    @JvmStatic
    fun m(mimeType: String?): Boolean = topLevelType(mimeType) == "video"

    /** isAudio. */
    @JvmStatic
    fun i(mimeType: String?): Boolean = topLevelType(mimeType) == "audio"

    /** getTrackType: 1 audio, 2 video, 3 text, 4 image, -1 unknown. */
    @JvmStatic
    fun h(mimeType: String?): Int = when (topLevelType(mimeType)) {
        "audio" -> 1
        "video" -> 2
        "text" -> 3
        "image" -> 4
        else -> -1
    }

    /**
     * h goes by this alone, so application types give -1; Media3 maps some of them, such as
     * subtitles to text.
     */
    private fun topLevelType(mimeType: String?): String? = mimeType?.substringBefore('/', "")?.ifEmpty { null }
}
