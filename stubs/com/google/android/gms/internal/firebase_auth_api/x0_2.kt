// Stand-in for Firebase Auth's MFA request of kind 16 (renamed firebase_auth_api.x0_2): its JSON body and the MFA data.
package com.google.android.gms.internal.firebase_auth_api

import org.json.JSONObject

class x0_2(@JvmField val authData: wd.d_2?, idToken: String?, displayName: String?) : JSONObject() {
    init {
        putOpt("idToken", idToken)
        putOpt("displayName", displayName)
    }
}
