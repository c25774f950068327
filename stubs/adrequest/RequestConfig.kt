// Stand-in for Google Mobile Ads' AdRequest: the request data handed to the loader.
package adrequest

class RequestConfig(@JvmField val request: Any?)
