// Stand-in for an R8 lambda class (xh.e0_2): the speed processor's timestamp mapping (kind 14).
package xh

class e0_2(@JvmField val processor: j2.r_2, @JvmField val kind: Int)
