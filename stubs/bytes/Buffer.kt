// Stand-in for okio's Buffer (renamed bytes.Buffer): bytes written at the end, read from the front.
package bytes

class Buffer {
    private var data = ByteArray(0)

    val size: Long get() = data.size.toLong()

    fun write(byteString: ByteString): Buffer {
        data += byteString.toByteArray()
        return this
    }

    fun readByteString(byteCount: Long): ByteString {
        // Asking for more than size throws IllegalArgumentException here, where okio throws
        // EOFException.
        require(byteCount in 0..size) { "byteCount $byteCount outside 0..$size" }
        val count = byteCount.toInt()
        val read = ByteString(data.copyOf(count))
        data = data.copyOfRange(count, data.size)
        return read
    }
}
