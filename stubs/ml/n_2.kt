// Stand-in for kotlin.text's StringsKt under its renamed name (ml.n_2).
package ml

object n_2 {
    /** take: the first [n] characters of [s]. */
    @JvmStatic
    fun F0(n: Int, s: String): String = s.take(n)
}
