// Stand-in for Google Mobile Ads' multi-kind runnable; kind 25 generates query info off the calling thread.
package tasks

import adload.LoadCallback
import adrequest.RequestConfig
import android.content.Context
import com.google.android.gms.internal.ads.tu

class AdTask(
    private val context: Context,
    private val config: RequestConfig,
    private val callback: LoadCallback,
    @JvmField val kind: Int
) : Runnable {
    override fun run() = tu(0, context, config.request).v(callback)
}
