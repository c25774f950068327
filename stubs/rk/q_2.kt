// Stand-in for kotlin.collections' EmptyList (renamed rk.q_2): a.
package rk

object q_2 {
    @JvmField
    val a: List<Any?> = emptyList()
}
