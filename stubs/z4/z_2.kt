// Stand-in for Media3's EditedMediaItem (renamed z4.z_2): the builder's values; a() builds upon them.
package z4

class z_2(builder: y_2) {
    @JvmField
    val mediaItem: i2.f0_2 = builder.a

    @JvmField
    val durationUs = builder.d

    @JvmField
    val frameRate = builder.e

    @JvmField
    val effects = builder.f

    /** Speed provider. */
    @JvmField
    val g = builder.g

    @JvmField
    val h = builder.h

    fun a(): y_2 {
        val builder = y_2()
        builder.a = mediaItem
        builder.d = durationUs
        builder.e = frameRate
        builder.f = effects
        builder.g = g
        builder.h = h
        return builder
    }
}
