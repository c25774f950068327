// Stand-in for okio's ByteString (renamed bytes.ByteString): immutable bytes.
package bytes

/**
 * Default Object toString, unlike okio's content-showing one.
 */
class ByteString(data: ByteArray) {
    private val data = data.copyOf()

    fun size(): Int = data.size

    fun toByteArray(): ByteArray = data.copyOf()

    override fun equals(other: Any?): Boolean = other is ByteString && other.data.contentEquals(data)

    override fun hashCode(): Int = data.contentHashCode()

    companion object {
        @JvmField val EMPTY = ByteString(ByteArray(0))
    }
}
