// Stand-in for the Facebook SDK's BillingClient wrapper for Play Billing 5-7 (query with built QueryPurchaseHistoryParams).
package billing

import java.lang.reflect.Method

class DetailsQueryWrapper(
    @JvmField val client: Any,
    @JvmField val listenerClass: Class<*> = Class.forName("com.android.billingclient.api.PurchaseHistoryResponseListener"),
    @JvmField val paramsClass: Class<*> = Class.forName("com.android.billingclient.api.QueryPurchaseHistoryParams")
) {
    @JvmField
    val clientClass: Class<*> = client.javaClass
    @JvmField
    val newBuilderMethod: Method = paramsClass.getMethod("newBuilder")
    @JvmField
    val builderClass: Class<*> = newBuilderMethod.returnType
    @JvmField
    val setTypeMethod: Method = builderClass.getMethod("setProductType", String::class.java)
    @JvmField
    val buildMethod: Method = builderClass.getMethod("build")
    @JvmField
    val queryMethod: Method = clientClass.getMethod("queryPurchaseHistoryAsync", paramsClass, listenerClass)
}
