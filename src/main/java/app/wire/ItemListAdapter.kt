/*
 * Serializes and parses the ItemList message. Its one known field is tag 1, a repeated
 * TrendingItem, and all other fields are carried as raw unknown-field bytes. encode writes the
 * items and then the unknown bytes, and encodeTo calls the same two steps in the opposite order.
 * encodedSize adds the repeated field's size to the unknown-field byte count, so it must match
 * what encode writes. decode gathers items until the reader runs out of tags.
 */
package app.wire

import bytes.Buffer
import bytes.ByteString
import decoding.ProtoReader
import lists.GrowingList
import model.TrendingItem
import proto.ProtoAdapter
import proto.ProtoWriter
import proto.ReverseProtoWriter

/**
 * Protobuf adapter for [ItemList].
 */
class ItemListAdapter(type: Class<*>) : ProtoAdapter<ItemList>(type) {

    override fun encode(
        writer: ProtoWriter,
        message: ItemList
    ) {
        TrendingItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, message.items)
        writer.writeBytes(message.unknownFields())
    }

    override fun encodeTo(
        writer: ReverseProtoWriter,
        message: ItemList
    ) {
        writer.writeBytes(message.unknownFields())
        TrendingItem.ADAPTER.asRepeated().encodeWithTagReversed(writer, 1, message.items)
    }

    override fun encodedSize(message: ItemList): Int =
        TrendingItem.ADAPTER.asRepeated().encodedSizeWithTag(1, message.items) + message.unknownFields().size()

    override fun decode(reader: ProtoReader): ItemList {
        // The token from beginMessage is passed to endMessageAndGetUnknownFields after the loop,
        // which pairs the start and end of this message.
        val token = reader.beginMessage()
        val items = GrowingList<TrendingItem>()
        while (true) {
            val tag = reader.source.nextTag()
            // A tag of -1 ends the loop. Each tag-1 occurrence appends one more item, so repeated
            // entries all accumulate in order.
            if (tag == -1) break
            when (tag) {
                // Every other tag is handed to readUnknownField, so fields this adapter does not
                // know are kept and not dropped.
                1 -> items.add(TrendingItem.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        // Copy the unknown fields into a fresh ByteString, or use the empty one
        val fields = if (unknownFields.size() > 0) {
            val buffer = Buffer()
            buffer.write(unknownFields)
            buffer.readByteString(buffer.size)
        } else {
            ByteString.EMPTY
        }
        return ItemList(items, fields)
    }
}
