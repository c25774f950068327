package app.tracing

import attributes.AttributeSet
import org.junit.Assert.assertSame
import org.junit.Test
import span.SpanSnapshot

class ReadableSpanTest {
    @Test
    fun attributesComeFromTheSpanData() {
        val set = object : AttributeSet {}
        val data = object : SpanSnapshot { override val attributes = set }
        val span: trace.AttributeSource = object : ReadableSpan { override fun getSpanData() = data }
        assertSame(set, span.attributes)
    }
}
