// Stand-in for OpenTelemetry's attribute-bearing span view (renamed trace.AttributeSource).
package trace

import attributes.AttributeSet

interface AttributeSource {
    val attributes: AttributeSet
}
