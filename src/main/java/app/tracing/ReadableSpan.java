package app.tracing;

import attributes.AttributeSet;

import span.SpanSnapshot;

public interface ReadableSpan extends trace.AttributeSource {
    SpanSnapshot getSpanData();

    @Override
    default AttributeSet getAttributes() {
        return getSpanData().getAttributes();
    }
}
