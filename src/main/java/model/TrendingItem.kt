/*
 * Represents a message purely as its raw field bytes. Decoding moves every field into the
 * unknown-field buffer and encoding writes that buffer back, so a round trip keeps the bytes as
 * read.
 */
package model

import bytes.ByteString
import decoding.ProtoReader
import proto.ProtoAdapter
import proto.ProtoWriter
import proto.ReverseProtoWriter

/** Wire message whose fields nothing in the app names: all of them are kept as raw bytes and written back as read. */
class TrendingItem(private val unknownFields: ByteString) {
    fun unknownFields(): ByteString = unknownFields

    override fun equals(other: Any?): Boolean = other is TrendingItem && other.unknownFields == unknownFields

    override fun hashCode(): Int = unknownFields.hashCode()

    companion object {
        @JvmField val ADAPTER: ProtoAdapter<TrendingItem> = object : ProtoAdapter<TrendingItem>(TrendingItem::class.java) {
            override fun encode(writer: ProtoWriter, value: TrendingItem) = writer.writeBytes(value.unknownFields)

            override fun encodeTo(writer: ReverseProtoWriter, value: TrendingItem) = writer.writeBytes(value.unknownFields)

            // The size is the stored byte count, which is exactly what both encode methods write.
            override fun encodedSize(value: TrendingItem): Int = value.unknownFields.size()

            override fun decode(reader: ProtoReader): TrendingItem {
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 at the end of the message, which ends the loop before the
                    // message is closed.
                    if (tag == -1) break
                    reader.readUnknownField(tag)
                }
                // The token from beginMessage must be passed back here to close that same message
                // and collect its bytes.
                return TrendingItem(reader.endMessageAndGetUnknownFields(token))
            }
        }
    }
}
