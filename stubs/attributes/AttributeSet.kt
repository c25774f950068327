// Stand-in for OpenTelemetry's Attributes (renamed attributes.AttributeSet); only named as a type.
package attributes

interface AttributeSet
