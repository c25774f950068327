// Stand-in for the Facebook SDK's BillingClient wrapper for Play Billing 2-4 (queryPurchaseHistoryAsync(type, listener)).
package billing

import java.lang.reflect.Method

class HistoryQueryWrapper(
    @JvmField val client: Any,
    @JvmField val listenerClass: Class<*> = Class.forName("com.android.billingclient.api.PurchaseHistoryResponseListener")
) {
    @JvmField
    val clientClass: Class<*> = client.javaClass
    @JvmField
    val queryMethod: Method = clientClass.getMethod("queryPurchaseHistoryAsync", String::class.java, listenerClass)
}
