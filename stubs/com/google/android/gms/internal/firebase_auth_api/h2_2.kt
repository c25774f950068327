// Stand-in for Firebase Auth's token-update response (renamed firebase_auth_api.h2_2), filled from the server's JSON.
package com.google.android.gms.internal.firebase_auth_api

import org.json.JSONObject

class h2_2 : c0_2 {
    @JvmField
    var idToken: String? = null

    @JvmField
    var refreshToken: String? = null

    fun fill(json: JSONObject) {
        idToken = json.optString("idToken").ifEmpty { null }
        refreshToken = json.optString("refreshToken").ifEmpty { null }
    }
}
