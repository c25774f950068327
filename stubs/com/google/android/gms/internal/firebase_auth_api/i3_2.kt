// Stand-in for two classes R8 merged (firebase_auth_api.i3_2): Tink's SecretBytes (b: the hi_2 bytes) and the Firebase
// Auth API handle (b: its d0_2).
package com.google.android.gms.internal.firebase_auth_api

class i3_2(@JvmField val b: Any?) {
    /** Posts the kind-16 MFA request to "/accounts/mfaEnrollment:finalize"; a failure goes to [callback]. */
    fun x(request: x0_2, callback: v_2?) {
        val api = b as d0_2
        val client = api.b
        w4_2.u(client.p("/accounts/mfaEnrollment:finalize", api.f), request, va_2(14, this, callback), h2_2(), client.c as a2.b_2)
    }
}
