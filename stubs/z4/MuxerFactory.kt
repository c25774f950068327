// Stand-in for Media3's DefaultMuxer.Factory (unnamed in the app): a tells the sample MIME types it writes.
package z4

class MuxerFactory {
    @JvmField
    val a = SampleFormats()

    /** MediaMuxer's sample formats: a(trackType) for 1 (audio) and 2 (video). */
    class SampleFormats {
        // Fixed lists; Media3's video types vary by API level.
        fun a(trackType: Int): Collection<String> = when (trackType) {
            1 -> listOf("audio/mp4a-latm", "audio/3gpp", "audio/amr-wb")
            2 -> listOf("video/avc", "video/hevc", "video/3gpp", "video/mp4v-es")
            else -> emptyList()
        }
    }
}
