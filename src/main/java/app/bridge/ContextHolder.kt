/*
 * Holds a MainActivity, typed as a plain Context, together with an integer kind tag.
 */
package app.bridge

import android.content.Context

import com.jallevio.app.MainActivity

class ContextHolder(context: MainActivity, val kind: Int) {
    val context: Context = context
}
