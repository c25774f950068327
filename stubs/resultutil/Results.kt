// Stand-in for kotlin's createFailure: the boxed value of a failed Result.
package resultutil

object Results {
    class Failure(@JvmField val exception: Throwable)

    @JvmStatic
    fun failureOf(t: Throwable): Any = Failure(t)
}
