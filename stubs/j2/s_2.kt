// Stand-in for Media3's SpeedProvider (renamed j2.s_2): a is the default, normal speed.
package j2

class s_2 {
    companion object {
        @JvmField
        val a = s_2()
    }
}
