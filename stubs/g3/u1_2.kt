// Stand-in for Media3's TrackGroupArray (renamed g3.u1_2): a is its length.
package g3

class u1_2(vararg trackGroups: Any?) {
    @JvmField
    val a = trackGroups.size
}
