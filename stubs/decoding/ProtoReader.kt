// Stand-in for Wire's ProtoReader (renamed decoding.ProtoReader): reads the protobuf wire format of one message.
package decoding

import bytes.ByteString
import java.io.ByteArrayOutputStream
import java.net.ProtocolException
import proto.ProtoSource

class ProtoReader(private val bytes: ByteArray) : ProtoSource {
    private var pos = 0
    /** End of the message being read. */
    private var limit = bytes.size
    /** End of the length-delimited value after the last tag (the whole input before the first message). */
    private var valueEnd = bytes.size
    private var tagStart = 0
    private var wireType = 2
    /** Unknown fields of each open message, innermost last. */
    private val unknownFields = ArrayList<ByteArrayOutputStream>()

    val source: ProtoSource get() = this

    /** Enters the length-delimited value just read (or the whole input); the token restores the outer message. */
    fun beginMessage(): Long {
        if (wireType != 2) throw ProtocolException("Expected a length-delimited message, wire type $wireType")
        // Nesting depth is not counted here; Wire's beginMessage throws once messages nest past
        // its recursion limit.
        val token = limit.toLong()
        limit = valueEnd
        wireType = -1
        unknownFields.add(ByteArrayOutputStream())
        return token
    }

    override fun nextTag(): Int {
        if (pos == limit) return -1
        tagStart = pos
        val key = readVarint32()
        val tag = key ushr 3
        wireType = key and 7
        if (tag == 0) throw ProtocolException("Unexpected tag 0")
        if (wireType == 2) {
            val length = readVarint32()
            if (length < 0 || length > limit - pos) throw ProtocolException("Length $length past the message end")
            valueEnd = pos + length
        }
        return tag
    }

    /** Skips the value of field [tag] and keeps its raw bytes, tag included, among the unknown fields. */
    fun readUnknownField(tag: Int) {
        // Groups (wire types 3 and 4) throw here; Wire skips a group inside nextTag, so its
        // callers never see one.
        when (wireType) {
            0 -> readVarint64()
            1 -> skip(8)
            2 -> pos = valueEnd
            5 -> skip(4)
            else -> throw ProtocolException("Unsupported wire type $wireType for field $tag")
        }
        unknownFields.last().write(bytes, tagStart, pos - tagStart)
    }

    fun endMessageAndGetUnknownFields(token: Long): ByteString {
        if (pos != limit) throw ProtocolException("Message ended at $pos, expected $limit")
        limit = token.toInt()
        return ByteString(unknownFields.removeAt(unknownFields.lastIndex).toByteArray())
    }

    private fun skip(count: Int) {
        if (count > limit - pos) throw ProtocolException("Truncated field")
        pos += count
    }

    private fun readVarint32(): Int = readVarint64().toInt()

    private fun readVarint64(): Long {
        var result = 0L
        for (shift in 0 until 64 step 7) {
            if (pos == limit) throw ProtocolException("Truncated varint")
            val b = bytes[pos++].toInt()
            result = result or ((b and 0x7F).toLong() shl shift)
            if (b and 0x80 == 0) return result
        }
        throw ProtocolException("Malformed varint")
    }
}
