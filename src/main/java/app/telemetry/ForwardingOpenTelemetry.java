/*
 * Wraps another OpenTelemetry and hands getPropagators to it, returning its result unchanged.
 */
package app.telemetry;

import io.opentelemetry.context.propagation.ContextPropagators;

public final class ForwardingOpenTelemetry implements OpenTelemetry {
    public final OpenTelemetry delegate;

    /**
     * No null check here: a null delegate fails with NullPointerException only on the first
     * getPropagators call.
     */
    public ForwardingOpenTelemetry(OpenTelemetry delegate) {
        this.delegate = delegate;
    }

    @Override
    public ContextPropagators getPropagators() {
        return delegate.getPropagators();
    }
}
