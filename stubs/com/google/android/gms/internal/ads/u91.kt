// Stand-in for a Google Mobile Ads internal signal source (renamed u91) that answers with a future.
package com.google.android.gms.internal.ads

import com.google.common.util.concurrent.ListenableFuture

fun interface u91 {
    fun zza_3(): ListenableFuture<*>
}
