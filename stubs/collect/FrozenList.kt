// Stand-in for Guava's ImmutableList: an unchangeable copy of a collection.
package collect

open class FrozenList(items: Collection<*>) : AbstractList<Any?>() {
    private val items: Array<Any?> = items.toTypedArray()

    override val size: Int get() = items.size

    override fun get(index: Int): Any? = items[index]

    companion object {
        @JvmStatic
        fun copyOf(items: Collection<*>): FrozenList = items as? FrozenList ?: FrozenList(items)

        /** copyOf. */
        @JvmStatic
        fun n(items: Collection<*>): FrozenList = copyOf(items)
    }
}
