// Stand-in for Media3's EditedMediaItem.Builder (renamed z4.y_2).
package z4

class y_2 {
    lateinit var a: i2.f0_2

    /** Duration in us (C.TIME_UNSET). */
    @JvmField
    var d = -9223372036854775807L

    /** Frame rate (C.RATE_UNSET_INT). */
    @JvmField
    var e = -2147483647

    @JvmField
    var f: f0_2 = f0_2.c

    /** Speed provider. */
    @JvmField
    var g: j2.s_2 = j2.s_2.a

    @JvmField
    var h = false
}
