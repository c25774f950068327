/*
 * Shared singleton OpenTelemetry whose propagators always come from ContextPropagators.noop().
 */
package app.telemetry;

import io.opentelemetry.context.propagation.ContextPropagators;

public final class DefaultOpenTelemetry implements OpenTelemetry {
    public static final DefaultOpenTelemetry INSTANCE = new DefaultOpenTelemetry();

    @Override
    public ContextPropagators getPropagators() {
        return ContextPropagators.noop();
    }

    @Override
    public String toString() {
        // Calls noop() again instead of reading a field, because the class stores no propagators.
        return "DefaultOpenTelemetry{" + "propagators=" + ContextPropagators.noop() + '}';
    }
}
