// Stand-in for UMP's request error (renamed consent_sdk.n1_2): an error code and message.
package com.google.android.gms.internal.consent_sdk

class n1_2(@JvmField val code: Int, message: String) : Exception(message)
