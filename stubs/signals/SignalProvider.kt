// Stand-in for Google Mobile Ads' internal signal generator: the signals are the format and extras, ready at once.
package signals

import android.content.Context
import android.os.Bundle
import com.google.android.gms.internal.ads.kt1

class SignalProvider(@JvmField val context: Context) {
    @Suppress("UNUSED_PARAMETER")
    fun requestSignals(context: Context, request: Any?, format: String, size: Any?, listener: Any?, extras: Bundle): Request {
        val signals = Bundle(extras)
        signals.putString("format", format)
        return Request(Task(kt1.Done(signals, null)))
    }

    class Request(@JvmField val task: Task)

    class Task(private val future: kt1.Done<Bundle>) {
        fun asFuture(): Any = future
    }
}
