// Stand-in for UMP's provider of the storage action handler (renamed consent_sdk.f_2).
package com.google.android.gms.internal.consent_sdk

interface f_2 : b7_2
