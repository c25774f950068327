// Stand-in for an R8-merged static holder (d8.u_2): the Facebook SDK's reflective invoke (u) and datatransport's Logging.
package d8

import android.util.Log
import java.lang.reflect.Method

object u_2 {
    /** billing.ReflectionUtil.invokeMethod. */
    @JvmStatic
    fun u(cls: Class<*>, method: Method, obj: Any?, vararg args: Any?): Any? =
        billing.ReflectionUtil.invokeMethod(cls, method, obj, *args)

    /** datatransport Logging.getTag. */
    @JvmStatic
    fun r(tag: String): String = "TRuntime.$tag"

    /** datatransport Logging.e. */
    @JvmStatic
    fun j(e: Throwable, tag: String, message: String) {
        if (Log.isLoggable(r(tag), Log.ERROR)) Log.e(r(tag), message, e)
    }

    /** datatransport Logging.d. */
    @JvmStatic
    fun f(tag: String, format: String, arg: Any?) {
        if (Log.isLoggable(r(tag), Log.DEBUG)) Log.d(r(tag), String.format(format, arg))
    }
}
