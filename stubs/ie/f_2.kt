// Stand-in for an R8 multi-kind class (ie.f_2), used here only as a lock object.
package ie

class f_2(@JvmField val kind: Int)
