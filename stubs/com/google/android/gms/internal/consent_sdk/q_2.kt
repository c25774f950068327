// Stand-in for UMP's consent form descriptor (renamed consent_sdk.q_2).
package com.google.android.gms.internal.consent_sdk

class q_2(@JvmField val id: String?, @JvmField val url: String)
