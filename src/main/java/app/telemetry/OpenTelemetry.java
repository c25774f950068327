package app.telemetry;

import propagation.Propagators;

/**
 * Implementations need only supply propagators; wrappers such as ForwardingOpenTelemetry pass this
 * call through.
 */
public interface OpenTelemetry {
    Propagators getPropagators();
}
