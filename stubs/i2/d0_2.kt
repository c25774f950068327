// Stand-in for Media3's MediaItem.RequestMetadata (renamed i2.d0_2): a is EMPTY.
package i2

class d0_2 {
    companion object {
        @JvmField
        val a = d0_2()
    }
}
