// Stand-in for a Pigeon completion callback, (Result<Unit>) -> Unit (renamed hh.c_2).
package hh

fun interface c_2 {
    fun invoke(result: Result<Unit>)
}
