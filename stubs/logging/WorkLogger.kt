// Stand-in for WorkManager's Logger: writes to android.util.Log.
package logging

import android.util.Log

class WorkLogger {
    /**
     * Always writes to Log.d, unlike WorkManager's Logger, which drops debug messages below its
     * minimum level (Log.INFO by default).
     */
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun warning(tag: String, message: String) {
        Log.w(tag, message)
    }

    companion object {
        private val instance = WorkLogger()

        @JvmStatic
        fun get(): WorkLogger = instance
    }
}
