// Stand-in for OkHttp's Platform (the current one is b).
package okhttp3.internal.platform

/**
 * h always gives a Throwable, whereas OkHttp's Platform gives one only when its logger allows FINE
 * and otherwise null.
 */
open class Platform {
    /** getStackTraceForCloseable: where the call was made, for leak reports. */
    fun h(): Any? = Throwable("response.body().close()")

    companion object {
        @JvmField
        val b = Platform()
    }
}
