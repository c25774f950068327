// Stand-in for Tink's HpkeParameters (renamed firebase_auth_api.n8_2).
package com.google.android.gms.internal.firebase_auth_api

class n8_2(@JvmField val kemId: m8_2, @JvmField val kdfId: k8_2, @JvmField val aeadId: j8_2, @JvmField val variant: l8_2)
