// Stand-in for the Facebook SDK's IAP product type ("inapp" or "subs") carried with a purchase query.
package billing

class QueryRequest(@JvmField val type: String)
