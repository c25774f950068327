// Stand-in for UMP's Factory (renamed consent_sdk.c7_2): a Provider whose value is never null.
package com.google.android.gms.internal.consent_sdk

interface c7_2 : b7_2 {
    override fun zzb(): Any
}
