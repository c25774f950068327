// Stand-in for kotlin.coroutines' CoroutineContext.plus.
package context

import kotlin.coroutines.CoroutineContext

object Contexts {
    @JvmStatic
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
