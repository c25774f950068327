// Stand-in for Firebase Auth's result callback (renamed firebase_auth_api.v_2): b reports a failure.
package com.google.android.gms.internal.firebase_auth_api

import com.google.android.gms.common.api.Status

interface v_2 {
    fun b(status: Status)
}
