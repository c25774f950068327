// Stand-in for OkHttp's Response: the status code and the body bytes.
package okhttp3

class Response(@JvmField val code: Int, @JvmField val body: ByteArray)
