/*
 * Holds an integrity token provider and the project number it was prepared for. Token requests are
 * answered on the method result through one success listener and one failure listener.
 */
package app.bridge

import com.google.android.play.core.integrity.StandardIntegrityManager

/**
 * Native side of the integrity channel: keeps the token provider prepared for the last cloud project
 * and asks it for tokens.
 */
class IntegrityAttestor(val integrityManager: StandardIntegrityManager) {
    var tokenProvider: StandardIntegrityManager.StandardIntegrityTokenProvider? = null
    var cachedProjectNumber: Long? = null

    /** Replies with the token for [hash] (ResultDispatcher kind 0), or DEVICE_UNAVAILABLE when the request fails. */
    fun requestToken(
        provider: StandardIntegrityManager.StandardIntegrityTokenProvider,
        hash: String?,
        result: reply.MethodResult,
    ) {
        // The hash goes to the request unchanged, null included. The success listener replies with
        // the token and the failure listener with the error.
        provider.request(hash)
            .addOnSuccessListener(CallDispatcher(ResultDispatcher(result, 0), 5))
            .addOnFailureListener(LocationResultListener(result, 0))
    }
}
