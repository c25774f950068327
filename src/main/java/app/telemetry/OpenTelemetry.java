/*
 * Single-method contract that supplies the ContextPropagators used for context propagation.
 */
package app.telemetry;

import io.opentelemetry.context.propagation.ContextPropagators;

public interface OpenTelemetry {
    ContextPropagators getPropagators();
}
