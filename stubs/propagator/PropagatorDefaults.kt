// Stand-in for OpenTelemetry's no-op propagators under their second renamed name: the same object as DefaultPropagators.INSTANCE.
package propagator

import propagation.DefaultPropagators
import propagation.Propagators

object PropagatorDefaults {
    @JvmField val DEFAULT: Propagators = DefaultPropagators
}
