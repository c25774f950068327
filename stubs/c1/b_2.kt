// Stand-in for androidx.credentials' sign-in launch failure report (renamed c1.b_2).
package c1

/** Tells [callback] that the hidden activity could not start. */
class b_2(val callback: x0.e_2, val kind: Int) : Runnable {
    override fun run() = callback.onError(
        y0.e_2(
            "android.credentials.GetCredentialException.TYPE_UNKNOWN",
            "The sign-in activity could not start from this context.",
        ),
    )
}
