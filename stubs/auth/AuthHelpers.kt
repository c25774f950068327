// Stand-in for firebase_auth's plugin helpers (getCurrentUserFromPigeon).
package auth

import com.google.firebase.auth.FirebaseAuth
import core.CoreApp

object AuthHelpers {
    @JvmStatic
    fun getCurrentUser(app: AuthAppRequest): FirebaseAuth.User? =
        FirebaseAuth.getInstance(CoreApp.getInstance(app.appName)).currentUser
}
