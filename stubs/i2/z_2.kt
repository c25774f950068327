// Stand-in for Media3's MediaItem.ClippingProperties (renamed i2.z_2).
package i2

import com.google.android.gms.internal.ads.vy

class z_2(builder: vy) {
    @JvmField
    val startPositionUs = builder.a

    @JvmField
    val endPositionUs = builder.b
}
