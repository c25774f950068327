// Stand-in for a Pigeon result callback, (Result<Unit>) -> Unit.
package channel

import results.ResultWrapper

fun interface ResultHandler {
    fun invoke(result: ResultWrapper)
}
