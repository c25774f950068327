// Stand-in for Media3's VideoEncoderSettings (renamed z4.q1).
package z4

class q1(
    @JvmField val bitrate: Int,
    @JvmField val bitrateMode: Int,
    @JvmField val profile: Int,
    @JvmField val level: Int,
    @JvmField val iFrameIntervalSeconds: Float,
    @JvmField val operatingRate: Int,
    @JvmField val priority: Int,
    @JvmField val repeatPreviousFrameIntervalUs: Long,
    @JvmField val maxBFrames: Int,
    @JvmField val numNonBidirectionalTemporalLayers: Int,
    @JvmField val numBidirectionalTemporalLayers: Int
)
