// Stand-in for a media state object passed with a playback event.
package common

class MediaState
