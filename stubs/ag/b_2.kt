// Stand-in for UMP's parsed consent-info result (renamed ag.b_2).
package ag

import com.google.android.gms.internal.consent_sdk.q_2

class b_2(
    @JvmField val form: q_2?,
    @JvmField val consentStatus: Int,
    @JvmField val formAvailability: Int,
    @JvmField val privacyOptionsRequirement: Int
)
