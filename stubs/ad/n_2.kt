// Stand-in for Tink's AesGcmParameters (renamed ad.n_2).
package ad

class n_2(
    @JvmField val keySizeBytes: Int,
    @JvmField val ivSizeBytes: Int,
    @JvmField val tagSizeBytes: Int,
    @JvmField val variant: j_2
)
