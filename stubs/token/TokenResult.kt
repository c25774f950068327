// Stand-in for Firebase's GetTokenResult.
package token

class TokenResult(val token: String?)
