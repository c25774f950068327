// Stand-in for a media event: a state together with the source's format.
package playback

import common.MediaState

class PlaybackEvent(@JvmField val state: MediaState, @JvmField val format: Any?)
