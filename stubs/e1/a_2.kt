// Stand-in for an androidx.credentials controller's error delivery (renamed e1.a_2).
package e1

class a_2(val owner: c_2, val error: y0.e_2, val kind: Int) : Runnable {
    override fun run() = owner.callback.onError(error)
}
