// Stand-in for the Facebook SDK's LoginClient.Request.
package login

class LoginRequest
