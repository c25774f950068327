// Stand-in for Media3's AudioSink.Listener (renamed fh0).
package com.google.android.gms.internal.ads

fun interface fh0 {
    fun onAudioTrackReleased()
}
