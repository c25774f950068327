// Stand-in for an androidx.credentials controller's error delivery (renamed g1.a_2).
package g1

class a_2(val owner: b_2, val error: y0.e_2, val kind: Int) : Runnable {
    override fun run() = owner.callback.onError(error)
}
