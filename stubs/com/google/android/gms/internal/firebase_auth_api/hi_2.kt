// Stand-in for Tink's Bytes (renamed firebase_auth_api.hi_2).
package com.google.android.gms.internal.firebase_auth_api

class hi_2(@JvmField val a: ByteArray)
