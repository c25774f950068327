// Stand-in for a Media3 multi-kind Runnable (R8 lambda class); kind 13 tells the audio-sink listener its track was released.
package app.dispatch

import com.google.android.gms.internal.ads.fh0

class TaskRunnable(@JvmField val first: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            13 -> (first as fh0).onAudioTrackReleased()
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
