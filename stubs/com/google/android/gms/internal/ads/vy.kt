// Stand-in for Media3's MediaItem.ClippingConfiguration.Builder (renamed ads.vy): start (a) and end (b) in us.
package com.google.android.gms.internal.ads

class vy(@JvmField val kind: Int) {
    @JvmField
    var a = 0L

    /** C.TIME_END_OF_SOURCE until set. */
    @JvmField
    var b = Long.MIN_VALUE
}
