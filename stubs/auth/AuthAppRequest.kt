// Stand-in for firebase_auth's Pigeon app descriptor (AuthPigeonFirebaseApp).
package auth

class AuthAppRequest(val appName: String)
