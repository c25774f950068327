// Stand-in for appcompat's ToolbarActionBar, merged under app.adapter: the window callback and the decor toolbar.
package app.adapter

import android.view.Window

class ActionBarHost(@JvmField val windowCallback: Window.Callback, @JvmField val decor: Decor) {
    /** The decor toolbar wrapper. */
    class Decor(@JvmField val toolbar: Toolbar)

    fun interface Toolbar {
        /** Whether the overflow menu is showing. */
        fun isMenuShowing(): Boolean
    }
}
