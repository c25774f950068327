// Stand-in for Tink's OutputPrefixUtil (renamed id.p_2): a is the empty prefix; a(id) the TINK, b(id) the LEGACY prefix.
package id

import java.nio.ByteBuffer

object p_2 {
    @JvmField
    val a = pd.a_2(ByteArray(0))

    @JvmStatic
    fun a(id: Int?): pd.a_2 = prefix(1, id!!)

    @JvmStatic
    fun b(id: Int?): pd.a_2 = prefix(0, id!!)

    /** The start byte, then the key id big-endian. */
    private fun prefix(startByte: Int, id: Int) = pd.a_2(ByteBuffer.allocate(5).put(startByte.toByte()).putInt(id).array())
}
