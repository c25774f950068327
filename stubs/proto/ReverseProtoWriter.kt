// Stand-in for Wire's ReverseProtoWriter (renamed proto.ReverseProtoWriter): writes back to front, same bytes as ProtoWriter.
package proto

import bytes.ByteString

class ReverseProtoWriter {
    private var array = ByteArray(64)
    private var start = array.size

    /** Bytes written so far. */
    val byteCount: Int get() = array.size - start

    fun writeBytes(value: ByteString) = prepend(value.toByteArray())

    fun writeTag(fieldNumber: Int, wireType: Int) = writeVarint32((fieldNumber shl 3) or wireType)

    fun writeVarint32(value: Int) = prepend(ProtoWriter.varint32(value))

    fun toByteArray(): ByteArray = array.copyOfRange(start, array.size)

    private fun prepend(bytes: ByteArray) {
        if (bytes.size > start) {
            val grown = ByteArray(maxOf(array.size * 2, byteCount + bytes.size))
            array.copyInto(grown, grown.size - byteCount, start)
            start = grown.size - byteCount
            array = grown
        }
        start -= bytes.size
        bytes.copyInto(array, start)
    }
}
