// Stand-in for Google Play services' Preconditions (renamed eb.e0_2).
package eb

object e0_2 {
    /** checkNotEmpty. */
    @JvmStatic
    fun g(value: String?, message: String): String {
        if (value.isNullOrEmpty()) throw IllegalArgumentException(message)
        return value
    }
}
