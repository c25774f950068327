// Stand-in for Guava's ImmutableSet (renamed sc.b1_2): an unchangeable set in insertion order.
package sc

open class b1_2(elements: Iterable<*>) : AbstractSet<Any?>() {
    /**
     * Accepts null elements; Guava's ImmutableSet throws NullPointerException.
     */
    private val elements: Set<Any?> = elements.toCollection(LinkedHashSet())

    override val size: Int get() = elements.size

    override fun iterator(): Iterator<Any?> = elements.iterator()

    companion object {
        /** copyOf. */
        @JvmStatic
        fun l(elements: Iterable<*>): b1_2 = elements as? b1_2 ?: b1_2(elements)
    }
}
