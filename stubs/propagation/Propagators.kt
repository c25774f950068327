// Stand-in for OpenTelemetry's ContextPropagators (renamed propagation.Propagators).
package propagation

interface Propagators
