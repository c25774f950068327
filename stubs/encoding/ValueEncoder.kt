// Stand-in for a serializer's value encoder (renamed encoding.ValueEncoder); only named as a type.
package encoding

interface ValueEncoder
