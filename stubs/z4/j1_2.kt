// Stand-in for Media3's export-timeout callback (renamed z4.j1_2): fails the Transformer's export on its thread.
package z4

import android.os.Handler
import java.util.concurrent.TimeoutException

class j1_2(private val transformer: l1_2) : Runnable {
    override fun run() {
        Handler(transformer.l).post { transformer.fail(TimeoutException("Export timed out")) }
    }
}
