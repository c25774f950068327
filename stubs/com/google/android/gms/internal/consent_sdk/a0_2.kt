// Stand-in for UMP's privacy-options requirement holder (renamed consent_sdk.a0_2).
package com.google.android.gms.internal.consent_sdk

import java.util.concurrent.atomic.AtomicReference

class a0_2 {
    @JvmField
    val a = AtomicReference<String?>()
}
