// Stand-in for Google Analytics' log-event runnable, run on the service's worker: it writes the event to the service log.
package events

import android.os.Bundle
import app.adapter.FeedAdapter
import measurement.MeasurementWorker

class LogEventTask(
    private val owner: FeedAdapter,
    @JvmField val appId: String?,
    @JvmField val eventName: String?,
    @JvmField val params: Bundle
) : Runnable {
    override fun run() {
        (owner.target as MeasurementWorker).service?.log?.info?.g(eventName, params, "Logging event")
    }
}
