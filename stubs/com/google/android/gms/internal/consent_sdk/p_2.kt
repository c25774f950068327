// Stand-in for UMP's consent form provider (renamed consent_sdk.p_2).
package com.google.android.gms.internal.consent_sdk

interface p_2
