// Stand-in for a serializer's value decoder (renamed decoding.ValueDecoder); only named as a type.
package decoding

interface ValueDecoder
