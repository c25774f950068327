// Stand-in for Firebase's FirebaseAuth: one per app, with its signed-in user and the user's ID token.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import core.CoreApp
import token.TokenResult

class FirebaseAuth private constructor(val app: CoreApp) {
    @Volatile
    var currentUser: User? = null

    /** FirebaseUser: the app it signed in to and its current ID token. */
    class User(val appName: String, val idToken: String)

    /** getAccessToken(forceRefresh): the user's ID token. */
    fun k(user: User, forceRefresh: Boolean): Task<TokenResult> = Tasks.forResult(TokenResult(user.idToken))

    companion object {
        private val instances = HashMap<CoreApp, FirebaseAuth>()

        @JvmStatic
        fun getInstance(app: CoreApp): FirebaseAuth = synchronized(instances) { instances.getOrPut(app) { FirebaseAuth(app) } }
    }
}
