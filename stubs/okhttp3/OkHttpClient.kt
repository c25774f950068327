// Stand-in for OkHttp's OkHttpClient: its dispatcher (a).
package okhttp3

class OkHttpClient {
    @JvmField
    val a: Dispatcher? = Dispatcher()
}
