// Stand-in for a no-argument function of the default package (renamed unnamed.c_2).
package unnamed

fun interface c_2 {
    fun invoke(): Any?
}
