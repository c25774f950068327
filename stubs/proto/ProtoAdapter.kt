// Stand-in for Wire's ProtoAdapter (renamed proto.ProtoAdapter), for message types: values go length-delimited.
package proto

import decoding.ProtoReader
import java.io.ByteArrayOutputStream

abstract class ProtoAdapter<E>(val type: Class<*>) {
    abstract fun encode(writer: ProtoWriter, value: E)

    /** Same bytes as [encode], written through a back-to-front writer: last field first. */
    abstract fun encodeTo(writer: ReverseProtoWriter, value: E)

    abstract fun encodedSize(value: E): Int

    abstract fun decode(reader: ProtoReader): E

    open fun encodeWithTag(writer: ProtoWriter, tag: Int, value: E?) {
        if (value == null) return
        writer.writeTag(tag, LENGTH_DELIMITED)
        writer.writeVarint32(encodedSize(value))
        encode(writer, value)
    }

    open fun encodeWithTagReversed(writer: ReverseProtoWriter, tag: Int, value: E?) {
        if (value == null) return
        val before = writer.byteCount
        encodeTo(writer, value)
        writer.writeVarint32(writer.byteCount - before)
        writer.writeTag(tag, LENGTH_DELIMITED)
    }

    open fun encodedSizeWithTag(tag: Int, value: E?): Int {
        if (value == null) return 0
        val size = encodedSize(value)
        return ProtoWriter.varint32Size(tag shl 3) + ProtoWriter.varint32Size(size) + size
    }

    /** A repeated field of this type: one tagged entry per element, in list order. */
    fun asRepeated(): ProtoAdapter<List<E>> = object : ProtoAdapter<List<E>>(List::class.java) {
        private val element = this@ProtoAdapter

        override fun encode(writer: ProtoWriter, value: List<E>) = unsupported()

        override fun encodeTo(writer: ReverseProtoWriter, value: List<E>) = unsupported()

        override fun encodedSize(value: List<E>): Int = unsupported()

        override fun encodeWithTag(writer: ProtoWriter, tag: Int, value: List<E>?) {
            value?.forEach { element.encodeWithTag(writer, tag, it) }
        }

        override fun encodeWithTagReversed(writer: ReverseProtoWriter, tag: Int, value: List<E>?) {
            value?.asReversed()?.forEach { element.encodeWithTagReversed(writer, tag, it) }
        }

        override fun encodedSizeWithTag(tag: Int, value: List<E>?): Int =
            value?.sumOf { element.encodedSizeWithTag(tag, it) } ?: 0

        /** One occurrence of the field holds one element. */
        override fun decode(reader: ProtoReader): List<E> = listOf(element.decode(reader))

        private fun unsupported(): Nothing =
            throw UnsupportedOperationException("Repeated values can only be encoded with a tag.")
    }

    /** The whole message [value] as bytes. */
    fun encode(value: E): ByteArray {
        val out = ByteArrayOutputStream()
        encode(ProtoWriter(out), value)
        return out.toByteArray()
    }

    /** A whole message read from [bytes]. */
    fun decode(bytes: ByteArray): E = decode(ProtoReader(bytes))

    companion object {
        internal const val LENGTH_DELIMITED = 2
    }
}
