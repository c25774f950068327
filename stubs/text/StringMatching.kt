// Stand-in for kotlin.text's CharSequence.contains(other, ignoreCase).
package text

object StringMatching {
    @JvmStatic
    fun matches(s: String, other: String, ignoreCase: Boolean): Boolean = s.contains(other, ignoreCase)
}
