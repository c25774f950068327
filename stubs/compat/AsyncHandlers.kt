// Stand-in for androidx.core's HandlerCompat.createAsync.
package compat

import android.os.Handler
import android.os.Looper

object AsyncHandlers {
    /**
     * Handler.createAsync exists only from API 28, so this needs API 28; HandlerCompat.createAsync
     * also works on older versions.
     */
    @JvmStatic
    fun create(looper: Looper): Handler = Handler.createAsync(looper)
}
