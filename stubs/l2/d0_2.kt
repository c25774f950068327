// Stand-in for Media3's Util (renamed l2.d0_2).
package l2

object d0_2 {
    /** msToUs: C.TIME_UNSET and C.TIME_END_OF_SOURCE pass unchanged. */
    @JvmStatic
    fun S(timeMs: Long): Long =
        if (timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE) timeMs else timeMs * 1000
}
