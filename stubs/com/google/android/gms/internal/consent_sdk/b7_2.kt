// Stand-in for UMP's Provider (renamed consent_sdk.b7_2): zzb gives the provided value.
package com.google.android.gms.internal.consent_sdk

interface b7_2 {
    fun zzb(): Any?
}
