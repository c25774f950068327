// Stand-in for Tink's AesGcmSivParameters (renamed com.google.android.gms.internal.firebase_auth_api.u5_2).
package com.google.android.gms.internal.firebase_auth_api

class u5_2(
    @JvmField val keySizeBytes: Int,
    @JvmField val ivSizeBytes: Int,
    @JvmField val tagSizeBytes: Int,
    @JvmField val variant: t4_2
)
