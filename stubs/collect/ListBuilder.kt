// Stand-in for Guava's ImmutableList.Builder.
package collect

class ListBuilder(capacity: Int = 4) {
    private val items = ArrayList<Any?>(capacity)

    fun addAll(more: Iterable<*>): ListBuilder {
        items.addAll(more)
        return this
    }

    fun build(): FrozenList = FrozenList(items)

    /** add. */
    fun b(item: Any?): ListBuilder {
        // Null is accepted here, whereas Guava's Builder.add throws NullPointerException.
        items.add(item)
        return this
    }

    /** add(vararg). */
    fun c(vararg more: Any?): ListBuilder = addAll(more.asList())

    /** addAll. */
    fun d(more: Iterable<*>): ListBuilder = addAll(more)

    /** build. */
    fun g(): FrozenList = build()
}
