// Stand-in for Tink's HmacParameters.HashType (renamed firebase_auth_api.lb_2).
package com.google.android.gms.internal.firebase_auth_api

class lb_2(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField
        val b = lb_2("SHA1")

        @JvmField
        val c = lb_2("SHA224")

        @JvmField
        val d = lb_2("SHA256")

        @JvmField
        val e = lb_2("SHA384")

        @JvmField
        val f = lb_2("SHA512")
    }
}
