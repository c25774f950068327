// Stand-in for Guava's Sets.difference view (renamed sc.j2_2): the elements of set1 not in set2.
package sc

class j2_2(private val set1: Set<*>, private val set2: Set<*>, @JvmField val kind: Int) : AbstractSet<Any?>() {
    override val size: Int get() = set1.count { it !in set2 }

    override fun iterator(): Iterator<Any?> = set1.asSequence().filter { it !in set2 }.iterator()
}
