// Stand-in for Tink's AesGcmSivParameters (renamed ad.q_2).
package ad

class q_2(
    @JvmField val keySizeBytes: Int,
    @JvmField val ivSizeBytes: Int,
    @JvmField val tagSizeBytes: Int,
    @JvmField val variant: j_2
)
