// Stand-in for Media3's MediaMetadata (renamed i2.h0_2): B is EMPTY.
package i2

class h0_2 {
    companion object {
        @JvmField
        val B = h0_2()
    }
}
