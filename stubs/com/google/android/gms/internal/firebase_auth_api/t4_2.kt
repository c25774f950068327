// Stand-in for Tink's parameters Variant (renamed firebase_auth_api.t4_2).
package com.google.android.gms.internal.firebase_auth_api

class t4_2(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField
        val U = t4_2("NO_PREFIX")

        @JvmField
        val T = t4_2("TINK")

        @JvmField
        val f = t4_2("CRUNCHY")
    }
}
