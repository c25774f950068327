// Stand-in for Media3's MediaItem (renamed i2.f0_2).
package i2

class f0_2(
    @JvmField val mediaId: String,
    @JvmField val clippingConfiguration: z_2,
    @JvmField val localConfiguration: c0_2?,
    @JvmField val liveConfiguration: b0_2,
    @JvmField val mediaMetadata: h0_2,
    @JvmField val requestMetadata: d0_2
)
