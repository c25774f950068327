// Stand-in for a main-thread success lambda of a plugin's result wrapper (renamed l7.h0_2).
package l7

/** Gives [b] to the delegate of the app.callbacks.ResultHandler [a]. */
class h0_2(val kind: Int, val a: Any?, val b: Any?) : Runnable {
    override fun run() {
        (a as app.callbacks.ResultHandler).delegate!!.success(b)
    }
}
