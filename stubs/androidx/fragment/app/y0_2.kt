// Stand-in for androidx FragmentManager (renamed fragment.app.y0_2): c is its FragmentStore.
package androidx.fragment.app

import android.util.Log
import app.util.MultiTaskHelper

class y0_2 {
    @JvmField
    val c = MultiTaskHelper(4)

    /**
     * K skips androidx's debug-logging switch.
     */
    companion object {
        /** isLoggingEnabled. */
        @JvmStatic
        fun K(level: Int): Boolean = Log.isLoggable("FragmentManager", level)
    }
}
