// Stand-in for an R8 enum switch-map helper (renamed z.e_2).
package z

object e_2 {
    /** The ordinal of an enum value (string attribute types: 0 spell-out, 1 locale). */
    @JvmStatic
    fun d(value: Any?): Int = (value as Enum<*>).ordinal
}
