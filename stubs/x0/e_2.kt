// Stand-in for androidx.credentials' CredentialManagerCallback (renamed x0.e_2).
package x0

interface e_2 {
    fun onResult(result: Any?)

    fun onError(error: y0.e_2)
}
