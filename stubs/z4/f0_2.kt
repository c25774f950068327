// Stand-in for Media3's Effects (renamed z4.f0_2): audio processors (a) and video effects (b); c is EMPTY.
package z4

class f0_2(@JvmField val a: List<Any?>, @JvmField val b: List<Any?>) {
    companion object {
        @JvmField
        val c = f0_2(emptyList(), emptyList())
    }
}
