// Stand-in for UMP's executor holder (renamed consent_sdk.r0_2).
package com.google.android.gms.internal.consent_sdk

import java.util.concurrent.Executor

class r0_2(@JvmField val a: Executor)
