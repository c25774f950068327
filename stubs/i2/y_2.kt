// Stand-in for Media3's MediaItem.ClippingConfiguration (renamed i2.y_2); a() builds upon it.
package i2

import com.google.android.gms.internal.ads.vy

class y_2(builder: vy) {
    @JvmField
    val startPositionUs = builder.a

    @JvmField
    val endPositionUs = builder.b

    fun a(): vy {
        val builder = vy(1)
        builder.a = startPositionUs
        builder.b = endPositionUs
        return builder
    }
}
