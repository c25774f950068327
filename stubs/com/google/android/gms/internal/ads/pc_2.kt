// Stand-in for Flutter's KeyEventChannel.EventResponseHandler (R8 moved it to ads.pc_2): d is onFrameworkResponse.
package com.google.android.gms.internal.ads

fun interface pc_2 {
    fun d(handled: Boolean)
}
