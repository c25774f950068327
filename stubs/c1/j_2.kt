// Stand-in for androidx.credentials' controller cancellation check (renamed c1.j_2).
package c1

import android.os.CancellationSignal

object j_2 {
    /** True when the request was cancelled. */
    @JvmStatic
    fun a(signal: CancellationSignal?): Boolean = signal?.isCanceled == true
}
