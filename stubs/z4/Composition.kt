// Stand-in for Media3's Composition (unnamed in the app): sequences (b), settings, effects, HDR mode; b() builds upon it.
package z4

class Composition(@JvmField val b: List<Any?>, @JvmField val c: Any?, @JvmField val d: f0_2, @JvmField val f: Int) {
    fun b(): l {
        val builder = l()
        builder.b = b
        builder.c = c
        builder.d = d
        builder.f = f
        return builder
    }
}
