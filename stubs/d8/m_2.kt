// Stand-in for the Facebook SDK's BillingClient wrapper for one Play Billing generation (renamed d8.m_2).
package d8

import java.lang.reflect.Method

/** e: listener interface, b: client class, i: query method, a: the billing client, k: builds the query argument. */
class m_2(
    @JvmField val a: Any?,
    @JvmField val b: Class<*>,
    @JvmField val e: Class<*>,
    @JvmField val i: Method,
    @JvmField val k: ArgumentBuilder
) {
    fun interface ArgumentBuilder {
        fun a(type: t_2?, productIds: ArrayList<*>?): Any?
    }
}
