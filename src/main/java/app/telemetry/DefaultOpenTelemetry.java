package app.telemetry;

import propagation.DefaultPropagators;
import propagation.Propagators;

public final class DefaultOpenTelemetry implements OpenTelemetry {
    /**
     * Shared instance, though the implicit public constructor still allows others; the class holds
     * no state.
     */
    public static final DefaultOpenTelemetry INSTANCE = new DefaultOpenTelemetry();

    @Override
    public Propagators getPropagators() {
        // Every call returns the same shared propagators object.
        return DefaultPropagators.INSTANCE;
    }

    @Override
    public String toString() {
        return "DefaultOpenTelemetry{" + "propagators=" + propagator.PropagatorDefaults.DEFAULT + '}';
    }
}
