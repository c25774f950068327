// Stand-in for OpenTelemetry's BatchSpanProcessor Worker: the export loop and its exporter.
package app.tasks

import io.opentelemetry.sdk.trace.export.SpanExporter

class BatchWorker(@JvmField val spanExporter: SpanExporter) {
    /** Cleared when the worker shuts down; the export loop stops once it reads false. */
    @Volatile
    @JvmField
    var continueWork = true
}
