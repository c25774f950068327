// Stand-in for UMP's server consent-info response (renamed ads.ey1).
package com.google.android.gms.internal.ads

import com.google.android.gms.internal.consent_sdk.y_2

class ey1 {
    /** Consent status code. */
    @JvmField
    var a = 0

    /** Form status code. */
    @JvmField
    var b = 0

    /** Form URL. */
    @JvmField
    var c: String? = null

    /** Form id. */
    @JvmField
    var d: String? = null

    /** Server message. */
    @JvmField
    var e: String? = null

    /** stored_info keys. */
    @JvmField
    var f: List<String?> = emptyList()

    @JvmField
    var g: List<y_2> = emptyList()

    /** Privacy-options requirement. */
    @JvmField
    var h: String? = null
}
