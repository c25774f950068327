// Stand-in for UMP's storage writer (renamed consent_sdk.c0_2): CoMo values (a), context (b), editors by file (c).
package com.google.android.gms.internal.consent_sdk

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class c0_2(application: Application) {
    @JvmField
    val a = HashMap<String?, Int?>()

    @JvmField
    val b: Context = application

    @JvmField
    val c = HashMap<String?, SharedPreferences.Editor>()

    companion object {
        /** The preference keys whose values go on to Firebase consent mode. */
        @JvmField
        val d: Set<String> = setOf(
            "IABTCF_gdprApplies",
            "UMP_CoMoAdPersonalizationPurposeConsentStatus",
            "UMP_CoMoAnalyticsStoragePurposeConsentStatus",
            "UMP_CoMoAdStoragePurposeConsentStatus",
            "UMP_CoMoAdUserDataPurposeConsentStatus"
        )
    }
}
