// Stand-in for a main-thread notImplemented lambda of a plugin's result wrapper (renamed androidx.lifecycle.g0_2).
package androidx.lifecycle

/** Kind 1 holds the result itself; other kinds hold an app.callbacks.ResultHandler and reach its delegate. */
class g0_2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) (target as reply.MethodResult).notImplemented() else (target as app.callbacks.ResultHandler).delegate!!.notImplemented()
    }
}
