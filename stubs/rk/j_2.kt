// Stand-in for kotlin.collections' CollectionsKt (renamed rk.j_2).
package rk

object j_2 {
    /** Iterable.contains. */
    @JvmStatic
    fun N(items: Iterable<*>, element: Any?): Boolean = items.contains(element)
}
