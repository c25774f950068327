// Stand-in for Wire's tag source of a ProtoReader (renamed proto.ProtoSource).
package proto

interface ProtoSource {
    /** The next field number of the current message, or -1 at its end. */
    fun nextTag(): Int
}
