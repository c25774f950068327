// Stand-in for the Facebook SDK's BillingClient wrapper for another Play Billing generation (renamed d8.n_2).
package d8

import java.lang.reflect.Method

/** n: listener interface, b: client class, v: query method, a: the billing client; e builds the query parameters. */
class n_2(
    @JvmField val a: Any?,
    @JvmField val b: Class<*>,
    @JvmField val n: Class<*>,
    @JvmField val v: Method,
    private val parameters: m_2.ArgumentBuilder
) {
    /** The query parameters, or null when they can't be built. */
    fun e(type: t_2?, productIds: ArrayList<*>?): Any? = parameters.a(type, productIds)
}
