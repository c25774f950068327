/*
 * Declares an abstract ValueCodec base that adds no members itself.
 */
package app.codec;

public abstract class AbstractValueCodec implements ValueCodec {
}
