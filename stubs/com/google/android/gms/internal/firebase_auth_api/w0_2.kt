// Stand-in for Firebase Auth's withdraw-MFA request (renamed firebase_auth_api.w0_2): its JSON body.
package com.google.android.gms.internal.firebase_auth_api

import org.json.JSONObject

class w0_2(idToken: String?, mfaEnrollmentId: String?, tenantId: String?, @JvmField val kind: Int) : JSONObject() {
    init {
        putOpt("idToken", idToken)
        putOpt("mfaEnrollmentId", mfaEnrollmentId)
        putOpt("tenantId", tenantId)
    }
}
