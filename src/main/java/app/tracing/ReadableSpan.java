/*
 * Exposes a span's SpanData and derives the attribute lookup from it.
 */
package app.tracing;

import io.opentelemetry.api.common.Attributes;

import io.opentelemetry.sdk.trace.data.SpanData;

public interface ReadableSpan extends trace.AttributeSource {
    SpanData getSpanData();

    @Override
    default Attributes getAttributes() {
        return getSpanData().getAttributes();
    }
}
