// Stand-in for Media3's Composition.Builder (renamed z4.l).
package z4

class l {
    /** Sequences. */
    @JvmField
    var b: List<Any?> = emptyList()

    /** Video compositor settings. */
    @JvmField
    var c: Any? = i2.g1_2.d

    @JvmField
    var d: f0_2 = f0_2.c

    /** HDR mode. */
    @JvmField
    var f = 0

    /** setSequences. */
    fun c(sequences: List<*>): l {
        // Accepts an empty list; Media3 rejects it.
        b = collect.FrozenList.n(sequences)
        return this
    }

    fun a(): Composition = Composition(b, c, d, f)
}
