// Stand-in for Tink's HmacParameters.HashType (renamed jd.i_2).
package jd

class i_2(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField
        val b = i_2("SHA1")

        @JvmField
        val c = i_2("SHA224")

        @JvmField
        val d = i_2("SHA256")

        @JvmField
        val e = i_2("SHA384")

        @JvmField
        val f = i_2("SHA512")
    }
}
