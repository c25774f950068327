// Stand-in for Media3's DefaultEncoderFactory.Builder (renamed common.api.internal.n_2): e is the video settings.
package com.google.android.gms.common.api.internal

import android.content.Context

class n_2(@JvmField val context: Context) {
    @JvmField
    var e: z4.q1? = null
}
