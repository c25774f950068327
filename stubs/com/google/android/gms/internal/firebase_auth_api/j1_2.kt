// Stand-in for Firebase Auth's token response (renamed firebase_auth_api.j1_2): b is the access token.
package com.google.android.gms.internal.firebase_auth_api

class j1_2(@JvmField val b: String?) : c0_2
