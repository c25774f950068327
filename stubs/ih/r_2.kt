// Stand-in for the Firebase Auth plugin's Pigeon Result<T> (renamed ih.r_2).
package ih

interface r_2 {
    fun success(value: Any?)

    fun a(error: Throwable)
}
