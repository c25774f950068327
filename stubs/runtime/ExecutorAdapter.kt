// Stand-in for WorkManager's main-thread executor: posts to a Handler.
package runtime

import android.os.Handler
import java.util.concurrent.Executor

class ExecutorAdapter(private val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
