// Stand-in for Tink's OutputPrefixUtil (renamed com.google.android.gms.internal.firebase_auth_api.ia_2): a is the empty prefix; a(id) the TINK, b(id) the LEGACY prefix.
package com.google.android.gms.internal.firebase_auth_api

import java.nio.ByteBuffer

object ia_2 {
    @JvmField
    val a = hi_2(ByteArray(0))

    @JvmStatic
    fun a(id: Int?): hi_2 = prefix(1, id!!)

    @JvmStatic
    fun b(id: Int?): hi_2 = prefix(0, id!!)

    /** The start byte, then the key id big-endian. */
    private fun prefix(startByte: Int, id: Int) = hi_2(ByteBuffer.allocate(5).put(startByte.toByte()).putInt(id).array())
}
