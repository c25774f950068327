// Stand-in for Tink's HpkeParameters.Variant (renamed com.google.android.gms.internal.firebase_auth_api.l8_2).
package com.google.android.gms.internal.firebase_auth_api

class l8_2
