// Stand-in for a one-argument Kotlin lambda of androidx.credentials (renamed d1.f_2).
package d1

fun interface f_2 {
    fun invoke(value: Any?)
}
