// Stand-in for an androidx.credentials Play-services controller (renamed g1.b_2): its executor and callback.
package g1

import java.util.concurrent.Executor

class b_2(private val executor: Executor, @JvmField val callback: x0.e_2) {
    fun f(): Executor = executor
}
