/*
 * Pairs writing to an encoder and reading from a decoder with a schema.
 */
package app.codec;

import schema.ValueSchema;

import encoding.ValueEncoder;

public interface ValueCodec {
    void write(ValueEncoder encoder, Object value);

    Object read(decoding.ValueDecoder decoder);

    ValueSchema getSchema();
}
