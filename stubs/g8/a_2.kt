// Stand-in for the Facebook SDK's MTensor (renamed g8.a_2): a float tensor of a given shape.
package g8

class a_2(val shape: IntArray) {
    @JvmField
    val c = FloatArray(shape.fold(1) { size, dim -> size * dim })
}
