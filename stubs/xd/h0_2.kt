// Stand-in for Firebase Auth's AuthResult (renamed xd.h0_2).
package xd

class h0_2(val user: Any?, val additionalUserInfo: Any?, val credential: Any?)
