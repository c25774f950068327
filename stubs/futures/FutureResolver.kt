// Stand-in for androidx concurrent-futures' CallbackToFutureAdapter.Resolver (also y.i_2).
package futures

fun interface FutureResolver<T> {
    fun invokeWith(completer: FutureCompleter<T>): Any?
}
