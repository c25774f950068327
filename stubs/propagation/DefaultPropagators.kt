// Stand-in for OpenTelemetry's no-op ContextPropagators (renamed propagation.DefaultPropagators; also PropagatorDefaults.DEFAULT).
package propagation

object DefaultPropagators : Propagators {
    override fun toString() = "DefaultPropagators{}"
}
