// Stand-in for the Facebook SDK's purchase-history listener proxy handler (Play Billing 2-4).
package billing

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class QueryListenerHandler(
    @JvmField val wrapper: HistoryQueryWrapper,
    @JvmField val request: QueryRequest,
    @JvmField val callback: Runnable
) : InvocationHandler {
    /** The billing client's answer to the query: the waiting callback runs. */
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        callback.run()
        return null
    }
}
