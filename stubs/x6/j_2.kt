// Stand-in for WorkManager's WorkGenerationalId (renamed x6.j_2): a work spec id (a) and its generation.
package x6

class j_2(@JvmField val a: String, @JvmField val generation: Int) {
    val workSpecId: String get() = a

    override fun equals(other: Any?) = other is j_2 && other.a == a && other.generation == generation

    override fun hashCode() = a.hashCode() * 31 + generation

    override fun toString() = "WorkGenerationalId(workSpecId=$a, generation=$generation)"
}
