// Stand-in for OkHttp's Request: a GET of one URL.
package okhttp3

class Request(@JvmField val url: String) {
    class Builder {
        private var url: String? = null

        fun url(url: String): Builder = apply { this.url = url }

        fun build(): Request = Request(checkNotNull(url) { "url == null" })
    }
}
