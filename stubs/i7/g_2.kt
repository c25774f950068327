// Stand-in for an R8 multi-kind class (i7.g_2) held by MultiTaskHelper kind 24.
package i7

class g_2(@JvmField val kind: Int)
