// Stand-in for Wire's ProtoWriter (renamed proto.ProtoWriter): writes the protobuf wire format front to back.
package proto

import bytes.ByteString
import java.io.OutputStream

class ProtoWriter(private val sink: OutputStream) {
    fun writeBytes(value: ByteString) = sink.write(value.toByteArray())

    fun writeTag(fieldNumber: Int, wireType: Int) = writeVarint32((fieldNumber shl 3) or wireType)

    fun writeVarint32(value: Int) = sink.write(varint32(value))

    companion object {
        /** [value] as an unsigned 32-bit varint: 7 bits a byte, low bits first, high bit set on all but the last. */
        internal fun varint32(value: Int): ByteArray {
            val out = ByteArray(varint32Size(value))
            var rest = value
            for (i in out.indices) {
                out[i] = (if (i == out.lastIndex) rest and 0x7F else (rest and 0x7F) or 0x80).toByte()
                rest = rest ushr 7
            }
            return out
        }

        internal fun varint32Size(value: Int): Int =
            if (value == 0) 1 else (38 - Integer.numberOfLeadingZeros(value)) / 7
    }
}
