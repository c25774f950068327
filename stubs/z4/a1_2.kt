// Stand-in for Media3's MuxerWrapper (renamed z4.a1_2): where an export writes.
package z4

class a1_2(
    @JvmField val outputPath: String?,
    @JvmField val muxerFactory: MuxerFactory,
    @JvmField val listener: Any?,
    @JvmField val mode: Int,
    @JvmField val appendVideoFormat: Any?
)
