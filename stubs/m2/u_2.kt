// Stand-in for Media3's ReorderingSeiMessageQueue.SeiConsumer (renamed m2.u_2).
package m2

fun interface u_2 {
    fun b(timeUs: Long, data: l2.u_2)
}
