// Stand-in for the Facebook SDK's Utility (renamed l8.k0_2).
package l8

import android.content.Context

object k0_2 {
    /** getAppName: the application's label. */
    @JvmStatic
    fun m(context: Context): String {
        val info = context.applicationInfo
        return if (info.labelRes == 0) info.nonLocalizedLabel?.toString().orEmpty() else context.getString(info.labelRes)
    }
}
