/*
 * Checks the ItemList protobuf adapter against hand-built wire bytes. Forward and reverse writers
 * must produce identical bytes, the size must match, and decoding must round-trip, including
 * unknown fields and the empty message.
 */
package app.wire

import bytes.ByteString
import model.TrendingItem
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import proto.ReverseProtoWriter

class ItemListAdapterTest {
    private fun b(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }

    private fun bs(vararg v: Int) = ByteString(b(*v))

    @Test
    fun encodesBothWaysAndDecodes() {
        val list = ItemList(listOf(TrendingItem(bs(10, 1, 97)), TrendingItem(bs(16, 5))), bs(16, 7))
        // Each item is written as field 1, length-delimited: tag 10 and length 3 for 10 1 97, then
        // tag 10 and length 2 for 16 5. The retained unknown field 16 7 follows.
        val wire = b(10, 3, 10, 1, 97, 10, 2, 16, 5, 16, 7)
        assertArrayEquals(wire, ItemList.ADAPTER.encode(list))
        val reverse = ReverseProtoWriter().also { ItemList.ADAPTER.encodeTo(it, list) }
        assertArrayEquals(wire, reverse.toByteArray())
        assertEquals(wire.size, ItemList.ADAPTER.encodedSize(list))
        assertEquals(list, ItemList.ADAPTER.decode(wire))
    }

    @Test
    fun keepsUnknownFieldsAroundItemsAndEmptyLists() {
        // fixed32 field 3 before the item, bytes field 2 after it: both kept, written after field 1
        val read = ItemList.ADAPTER.decode(b(29, 1, 2, 3, 4, 10, 0, 18, 1, 9))
        // Unknown bytes are collected in the order read, regardless of where they sat around the
        // items.
        assertEquals(ItemList(listOf(TrendingItem(ByteString.EMPTY)), bs(29, 1, 2, 3, 4, 18, 1, 9)), read)
        assertArrayEquals(b(10, 0, 29, 1, 2, 3, 4, 18, 1, 9), ItemList.ADAPTER.encode(read))
        val empty = ItemList.ADAPTER.decode(ByteArray(0))
        assertEquals(ItemList(emptyList()), empty)
        // The empty message encodes to zero bytes, and unknown bytes alone are written unchanged
        // by the reverse writer.
        assertEquals(0, ItemList.ADAPTER.encodedSize(empty))
        assertArrayEquals(b(16, 7), ReverseProtoWriter().also { ItemList.ADAPTER.encodeTo(it, ItemList(emptyList(), bs(16, 7))) }.toByteArray())
    }
}
