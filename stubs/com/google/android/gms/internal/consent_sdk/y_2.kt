// Stand-in for UMP's server action (renamed consent_sdk.y_2): its arguments (a) and type (b: 1 none, 2 write, 3 clear).
package com.google.android.gms.internal.consent_sdk

class y_2(@JvmField val a: Any?, @JvmField val b: Int)
