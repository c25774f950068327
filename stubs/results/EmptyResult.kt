// Stand-in for kotlin.Unit.
package results

/**
 * Unlike Unit, whose toString gives "kotlin.Unit", this keeps Object's default toString.
 */
class EmptyResult private constructor() {
    companion object {
        @JvmField
        val INSTANCE = EmptyResult()
    }
}
