package app.telemetry

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import propagation.DefaultPropagators

class ForwardingOpenTelemetryTest {
    @Test
    fun sharesAndForwardsThePropagators() {
        val default = DefaultOpenTelemetry.INSTANCE
        assertSame(DefaultPropagators, default.propagators)
        assertSame(DefaultPropagators, DefaultOpenTelemetry().propagators)
        assertEquals("DefaultOpenTelemetry{propagators=DefaultPropagators{}}", default.toString())
        assertSame(DefaultPropagators, ForwardingOpenTelemetry(ForwardingOpenTelemetry(default)).propagators)
        // A null delegate is accepted and fails only when used.
        val broken = ForwardingOpenTelemetry(null)
        assertThrows(NullPointerException::class.java) { broken.propagators }
    }
}
