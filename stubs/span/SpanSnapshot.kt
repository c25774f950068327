// Stand-in for OpenTelemetry's SpanData (renamed span.SpanSnapshot).
package span

import attributes.AttributeSet

interface SpanSnapshot {
    val attributes: AttributeSet
}
