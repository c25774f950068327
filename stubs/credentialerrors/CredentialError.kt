// Stand-in for androidx.credentials' ClearCredentialException.
package credentialerrors

open class CredentialError(message: String?) : Exception(message)
