// Stand-in for Tink's HmacParameters (renamed jd.k_2).
package jd

class k_2(
    @JvmField val keySizeBytes: Int,
    @JvmField val tagSizeBytes: Int,
    @JvmField val variant: j_2,
    @JvmField val hashType: i_2
)
