// Stand-in for the Facebook SDK's billing listener proxy handler: the billing call's answer runs the waiting callbacks.
package billing

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/** [payload] is the callback Runnable (kind 0) or an array holding it (kind 1). */
class ListenerHandler(@JvmField val wrapper: Any?, @JvmField val payload: Any?, @JvmField val kind: Int) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        val callbacks = if (kind == 0) listOf(payload) else (payload as Array<*>).asList()
        callbacks.filterIsInstance<Runnable>().forEach { it.run() }
        return null
    }
}
