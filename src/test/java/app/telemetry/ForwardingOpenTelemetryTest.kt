/*
 * Checks that the default OpenTelemetry instance exposes the no-op propagators, both as the shared
 * singleton and when freshly built, and that forwarding wrappers pass that same object through at
 * any nesting depth.
 */
package app.telemetry

import io.opentelemetry.context.propagation.ContextPropagators
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class ForwardingOpenTelemetryTest {
    @Test
    fun sharesAndForwardsThePropagators() {
        val default = DefaultOpenTelemetry.INSTANCE
        assertSame(ContextPropagators.noop(), default.propagators)
        assertSame(ContextPropagators.noop(), DefaultOpenTelemetry().propagators)
        assertEquals("DefaultOpenTelemetry{propagators=DefaultContextPropagators{textMapPropagator=NoopTextMapPropagator}}", default.toString())
        // Two wrapping layers still return the identical noop instance, so forwarding adds no
        // wrapper of its own.
        assertSame(ContextPropagators.noop(), ForwardingOpenTelemetry(ForwardingOpenTelemetry(default)).propagators)
        // A null delegate is accepted and fails only when used.
        val broken = ForwardingOpenTelemetry(null)
        assertThrows(NullPointerException::class.java) { broken.propagators }
    }
}
