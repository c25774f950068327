// Stand-in for a renamed one-argument callback (ij.a_2).
package ij

fun interface a_2 {
    fun invoke(value: Any?)
}
