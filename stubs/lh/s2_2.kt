// Stand-in for the Google Maps plugin's Pigeon result wrapper (renamed lh.s2_2): [b] the tile or [c] the failure.
package lh

class s2_2(@JvmField val b: h2_2?, @JvmField val c: Throwable?)
