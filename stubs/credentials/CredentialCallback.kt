// Stand-in for androidx.credentials' CredentialManagerCallback.
package credentials

interface CredentialCallback<R, E> {
    fun onResult(result: R)

    fun onFailure(error: E)
}
