// Stand-in for a kotlin.text index-to-element function (renamed ml.h_2).
package ml

fun interface h_2 {
    fun c(index: Int?): Any?
}
