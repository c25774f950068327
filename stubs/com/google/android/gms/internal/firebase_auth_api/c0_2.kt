// Stand-in for Firebase Auth's API response supertype (renamed firebase_auth_api.c0_2).
package com.google.android.gms.internal.firebase_auth_api

interface c0_2
