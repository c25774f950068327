// Stand-in for Tink's AesCtrHmacAeadParameters (renamed com.google.android.gms.internal.firebase_auth_api.o5_2): AES (a) and HMAC (b) key sizes in bytes, variant (e).
package com.google.android.gms.internal.firebase_auth_api

class o5_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val e: t4_2) {
    /** hasIdRequirement. */
    fun a(): Boolean = e !== t4_2.U
}
