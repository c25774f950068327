// Stand-in for Tink's HpkeParameters.KemId (renamed com.google.android.gms.internal.firebase_auth_api.m8_2).
package com.google.android.gms.internal.firebase_auth_api

class m8_2
