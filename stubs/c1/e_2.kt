// Stand-in for a Task success lambda of androidx.credentials' Play-services provider (renamed c1.e_2).
package c1

fun interface e_2 {
    fun invoke(value: Any?)
}
