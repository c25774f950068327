// Stand-in for Guava's ImmutableSet.Builder (renamed sc.z0_2).
package sc

class z0_2(capacity: Int) {
    /**
     * Accepts null, which Guava's builder rejects.
     */
    private val elements = LinkedHashSet<Any?>(capacity)

    /** addAll. */
    fun h(more: Iterable<*>): z0_2 {
        elements.addAll(more)
        return this
    }

    /** add. */
    fun b(element: Any?): z0_2 {
        elements.add(element)
        return this
    }

    /** build. */
    fun i(): b1_2 = b1_2(elements)
}
