// Stand-in for the Facebook SDK's InAppPurchaseUtils reflective invoke (also d8.u_2.u).
package billing

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtil {
    /** Invokes [method] on [obj] (cast to [cls]); access and target failures give null. */
    @JvmStatic
    fun invokeMethod(cls: Class<*>, method: Method, obj: Any?, vararg args: Any?): Any? =
        try {
            method.invoke(obj?.let { cls.cast(it) }, *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            null
        }
}
