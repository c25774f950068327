// Stand-in for OpenTelemetry's attribute-bearing span view (renamed trace.AttributeSource).
package trace

import io.opentelemetry.api.common.Attributes

interface AttributeSource {
    val attributes: Attributes
}
