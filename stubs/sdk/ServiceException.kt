// Stand-in for the Facebook SDK's FacebookServiceException: a server error with its request error.
package sdk

class ServiceException(@JvmField val requestError: RequestError, message: String?) : SdkException(message) {
    /** FacebookRequestError. */
    class RequestError(@JvmField val errorCode: Int, @JvmField val errorType: String?, private val message: String?) {
        fun errorMessage(): String? = message
    }
}
