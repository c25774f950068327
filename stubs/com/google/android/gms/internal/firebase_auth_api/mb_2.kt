// Stand-in for Tink's HmacParameters (renamed com.google.android.gms.internal.firebase_auth_api.mb_2).
package com.google.android.gms.internal.firebase_auth_api

class mb_2(
    @JvmField val keySizeBytes: Int,
    @JvmField val tagSizeBytes: Int,
    @JvmField val variant: kb_2,
    @JvmField val hashType: lb_2
)
