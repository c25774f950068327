package app.telemetry;

import propagation.Propagators;

public final class ForwardingOpenTelemetry implements OpenTelemetry {
    /**
     * Not null-checked here, so a null delegate fails only when getPropagators is called.
     */
    public final OpenTelemetry delegate;

    public ForwardingOpenTelemetry(OpenTelemetry delegate) {
        this.delegate = delegate;
    }

    @Override
    public Propagators getPropagators() {
        return delegate.getPropagators();
    }
}
