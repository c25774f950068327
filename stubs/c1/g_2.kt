// Stand-in for a Task success lambda of androidx.credentials' Play-services provider (renamed c1.g_2).
package c1

fun interface g_2 {
    fun invoke(value: Any?)
}
