// Stand-in for GMS Wrappers / PackageManagerWrapper (renamed lb.b_2): a(context) wraps the context's PackageManager.
package lb

import android.content.Context
import android.content.pm.ApplicationInfo

class b_2(private val context: Context) {
    /** getApplicationInfo, flags first. */
    fun b(flags: Int, packageName: String): ApplicationInfo =
        context.packageManager.getApplicationInfo(packageName, flags)

    companion object {
        @JvmStatic
        fun a(context: Context): b_2 = b_2(context)
    }
}
