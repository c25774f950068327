// Stand-in for Media3's TimestampAdjustment video effect (renamed p2.j1_2).
package p2

class j1_2(@JvmField val timestampMap: xh.e0_2, @JvmField val speedProvider: j2.s_2)
