// Stand-in for androidx.credentials' CredentialException (renamed y0.e_2): its type and message.
package y0

open class e_2(val type: String, message: String?) : Exception(message)
