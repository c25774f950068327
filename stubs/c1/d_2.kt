// Stand-in for a main-thread success lambda of a plugin's result wrapper (renamed c1.d_2).
package c1

/** Gives [b] to the delegate of the app.callbacks.ResultHandler [a]. */
class d_2(val kind: Int, val a: Any?, val b: Any?) : Runnable {
    override fun run() {
        (a as app.callbacks.ResultHandler).delegate!!.success(b)
    }
}
