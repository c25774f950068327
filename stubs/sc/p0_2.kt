// Stand-in for Guava's ImmutableList.Builder under its renamed name (sc.p0_2).
package sc

typealias p0_2 = collect.ListBuilder
