// Stand-in for Guava's ImmutableList under its renamed name (sc.t0_2).
package sc

typealias t0_2 = collect.FrozenList
