// Stand-in for CallbackToFutureAdapter.Completer under its renamed name (y.h_2).
package y

typealias h_2 = futures.FutureCompleter<Any?>
