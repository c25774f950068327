// Stand-in for Media3 DefaultAudioSink's static AudioTrack release state.
package audio

import java.util.concurrent.ExecutorService

object AudioReleaser {
    @JvmField
    val releaseLock = Any()

    /** Releases posted to [releaseExecutor] and not yet finished; guarded by [releaseLock]. */
    @JvmField
    var pendingReleaseCount = 0

    @JvmField
    var releaseExecutor: ExecutorService? = null
}
