// Stand-in for the Facebook SDK's FacebookException.
package sdk

open class SdkException(message: String?) : RuntimeException(message)
