// Stand-in for firebase_auth's Pigeon Result<T>: the reply to one Dart call.
package auth

import errors.AuthErrors

interface AuthResult {
    fun success(value: Any?)
    fun error(error: AuthErrors.AuthError)
}
