// Stand-in for a serializer's value descriptor (renamed schema.ValueSchema); only named as a type.
package schema

interface ValueSchema
