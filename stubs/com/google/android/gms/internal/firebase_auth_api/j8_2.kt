// Stand-in for Tink's HpkeParameters.AeadId (renamed com.google.android.gms.internal.firebase_auth_api.j8_2).
package com.google.android.gms.internal.firebase_auth_api

class j8_2
