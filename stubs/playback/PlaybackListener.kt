// Stand-in for a media event listener.
package playback

fun interface PlaybackListener {
    fun onEvent(event: PlaybackEvent)
}
