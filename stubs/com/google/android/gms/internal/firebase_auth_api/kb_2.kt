// Stand-in for Tink's HmacParameters.Variant (renamed com.google.android.gms.internal.firebase_auth_api.kb_2).
package com.google.android.gms.internal.firebase_auth_api

class kb_2
