// Stand-in for Media3's VideoCompositorSettings (renamed i2.g1_2): d is DEFAULT.
package i2

class g1_2 {
    companion object {
        @JvmField
        val d = g1_2()
    }
}
