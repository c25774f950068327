/*
 * An immutable value holding the decoded items and any unknown bytes. Equality and hashing cover
 * both, and encoding and decoding go through ADAPTER.
 */
package app.wire

import bytes.ByteString
import model.TrendingItem
import proto.ProtoAdapter

/** Wire message `ItemList { repeated TrendingItem items = 1; }`; fields it does not know stay as raw bytes. */
class ItemList(val items: List<TrendingItem>, private val unknownFields: ByteString = ByteString.EMPTY) {
    fun unknownFields(): ByteString = unknownFields

    override fun equals(other: Any?): Boolean =
        other is ItemList && other.items == items && other.unknownFields == unknownFields

    override fun hashCode(): Int = 31 * items.hashCode() + unknownFields.hashCode()

    companion object {
        // There is one adapter per class, built when the companion object is first loaded.
        @JvmField val ADAPTER: ProtoAdapter<ItemList> = ItemListAdapter(ItemList::class.java)
    }
}
