// Stand-in for Tink's Bytes (renamed pd.a_2).
package pd

class a_2(@JvmField val a: ByteArray)
