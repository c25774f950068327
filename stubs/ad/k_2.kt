// Stand-in for Tink's AesCtrHmacAeadParameters (renamed ad.k_2): AES (a) and HMAC (b) key sizes in bytes, variant (e).
package ad

class k_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val e: j_2) {
    /** hasIdRequirement. */
    fun a(): Boolean = e !== j_2.j
}
