// Stand-in for OpenTelemetry's batch processor Worker: the export loop and its exporter.
package app.tasks

import io.opentelemetry.sdk.common.CompletableResultCode

class ServiceController(@JvmField val engine: Engine) {
    /** Cleared when the worker shuts down; the export loop stops once it reads false. */
    @Volatile
    @JvmField
    var running = true

    /** The exporter the worker hands its batches to. */
    fun interface Engine {
        fun shutdown(): CompletableResultCode
    }
}
