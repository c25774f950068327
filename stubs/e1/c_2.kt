// Stand-in for an androidx.credentials Play-services controller (renamed e1.c_2): its executor and callback.
package e1

import java.util.concurrent.Executor

class c_2(private val executor: Executor, @JvmField val callback: x0.e_2) {
    fun e(): Executor = executor
}
