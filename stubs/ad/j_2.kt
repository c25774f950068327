// Stand-in for Tink's parameters Variant (renamed ad.j_2).
package ad

class j_2(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField
        val j = j_2("NO_PREFIX")

        @JvmField
        val i = j_2("TINK")

        @JvmField
        val h = j_2("CRUNCHY")
    }
}
