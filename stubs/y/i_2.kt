// Stand-in for CallbackToFutureAdapter.Resolver under its renamed name (y.i_2): d is attachCompleter.
package y

interface i_2 : futures.FutureResolver<Any?> {
    fun d(completer: futures.FutureCompleter<Any?>): Any?

    override fun invokeWith(completer: futures.FutureCompleter<Any?>): Any? = d(completer)
}
