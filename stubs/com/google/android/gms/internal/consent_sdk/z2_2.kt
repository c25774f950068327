// Stand-in for UMP's ConsentInformation implementation (renamed consent_sdk.z2_2).
package com.google.android.gms.internal.consent_sdk

class z2_2(
    @JvmField val storage: g_2,
    @JvmField val updater: Any?,
    @JvmField val formProvider: p_2,
    @JvmField val privacyOptions: a0_2
)
