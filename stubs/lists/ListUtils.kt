// Stand-in for kotlin.collections' listOf (w, v).
package lists

object ListUtils {
    @JvmStatic
    fun listOfItems(vararg items: Any?): List<Any?> = items.toList()

    @JvmStatic
    fun w(vararg items: Any?): List<Any?> = listOfItems(*items)

    /** listOf(item). */
    @JvmStatic
    fun <T> v(item: T): List<T> = listOf(item)
}
