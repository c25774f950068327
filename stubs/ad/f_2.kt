// Stand-in for Tink's AesCtrHmacAeadKey (renamed ad.f_2).
package ad

/**
 * Does no key-size checks, unlike Tink's builder, which throws on a mismatch.
 */
class f_2(
    @JvmField val parameters: k_2,
    @JvmField val aesKeyBytes: i3.d_2,
    @JvmField val hmacKeyBytes: i3.d_2,
    @JvmField val outputPrefix: pd.a_2,
    @JvmField val idRequirement: Int?
)
