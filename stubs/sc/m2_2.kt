// Stand-in for Guava's SingletonImmutableSet (renamed sc.m2_2).
package sc

/**
 * Keeps a null element, which Guava rejects.
 */
class m2_2(element: Any?) : b1_2(listOf(element))
