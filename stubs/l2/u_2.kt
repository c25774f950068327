// Stand-in for Media3's ParsableByteArray (renamed l2.u_2).
package l2

class u_2(val data: ByteArray)
