// Stand-in for Tink's HpkeParameters.KdfId (renamed com.google.android.gms.internal.firebase_auth_api.k8_2).
package com.google.android.gms.internal.firebase_auth_api

class k8_2
