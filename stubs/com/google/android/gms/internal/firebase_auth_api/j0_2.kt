// Stand-in for Firebase Auth's internal API callback (renamed firebase_auth_api.j0_2): n on a response, zza on failure.
package com.google.android.gms.internal.firebase_auth_api

interface j0_2 {
    fun n(response: c0_2)

    fun zza(message: String?)
}
