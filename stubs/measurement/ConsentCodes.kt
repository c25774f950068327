// Stand-in for Google Analytics' one-character consent code decoder.
package measurement

object ConsentCodes {
    @JvmStatic
    fun fromCode(c: Char): ConsentStatus = when (c) {
        '+' -> ConsentStatus.POLICY
        '0' -> ConsentStatus.DENIED
        '1' -> ConsentStatus.GRANTED
        else -> ConsentStatus.UNINITIALIZED
    }
}
