// Stand-in for OkHttp's EventListener.
package okhttp3

open class EventListener {
    fun interface Factory {
        fun create(call: Call): EventListener
    }
}
