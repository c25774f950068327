// Stand-in for the Kotlin lambda (Function1) that attaches a CallbackToFutureAdapter completer.
package callbacks

import futures.FutureCompleter

fun interface ResolverFunction {
    fun invoke(completer: FutureCompleter<Any>): Any?
}
