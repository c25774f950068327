// Stand-in for Tink's AesCtrHmacAeadKey (renamed firebase_auth_api.k5_2).
package com.google.android.gms.internal.firebase_auth_api

/**
 * Unlike Tink's builder, no checks.
 */
class k5_2(
    @JvmField val parameters: o5_2,
    @JvmField val aesKeyBytes: i3_2,
    @JvmField val hmacKeyBytes: i3_2,
    @JvmField val outputPrefix: hi_2,
    @JvmField val idRequirement: Int?
)
