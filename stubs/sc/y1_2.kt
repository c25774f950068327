// Stand-in for Guava's RegularImmutableList (renamed sc.y1_2): e is the empty list.
package sc

class y1_2(items: Collection<*>) : collect.FrozenList(items) {
    companion object {
        @JvmField
        val e = y1_2(emptyList<Any?>())
    }
}
