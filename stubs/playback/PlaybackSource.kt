// Stand-in for a media source with a current format (null until known).
package playback

class PlaybackSource {
    @JvmField
    @Volatile
    var format: Any? = null
}
