/*
 * Verifies that a ReadableSpan supplying only span data meets the attribute-source interface by
 * returning the span data's own attribute set.
 */
package app.tracing

import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.sdk.trace.data.SpanData
import java.lang.reflect.Proxy
import org.junit.Assert.assertSame
import org.junit.Test

class ReadableSpanTest {
    @Test
    fun attributesComeFromTheSpanData() {
        val set = Attributes.of(AttributeKey.stringKey("k"), "v")
        // The proxy answers only getAttributes and throws for every other method, so the test
        // fails if reading attributes touches anything else.
        val data = Proxy.newProxyInstance(SpanData::class.java.classLoader, arrayOf(SpanData::class.java)) { _, m, _ ->
            if (m.name == "getAttributes") set else throw UnsupportedOperationException(m.name)
        } as SpanData
        val span: trace.AttributeSource = object : ReadableSpan { override fun getSpanData() = data }
        assertSame(set, span.attributes)
    }
}
