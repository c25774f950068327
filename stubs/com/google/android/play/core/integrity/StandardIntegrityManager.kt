// Stand-in for Play Integrity's StandardIntegrityManager: token providers per cloud project, tokens derived on the device.
package com.google.android.play.core.integrity

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.MessageDigest

class StandardIntegrityManager(val packageName: String) {
    /** Prepares a provider for the request's cloud project; a project number that is not positive fails, as in Play. */
    fun prepareIntegrityToken(request: PrepareIntegrityTokenRequest): Task<StandardIntegrityTokenProvider> =
        if (request.cloudProjectNumber > 0) {
            Tasks.forResult(StandardIntegrityTokenProvider(packageName, request.cloudProjectNumber))
        } else {
            Tasks.forException(IllegalArgumentException("Invalid cloud project number"))
        }

    class PrepareIntegrityTokenRequest(val cloudProjectNumber: Long) {
        class Builder {
            private var cloudProjectNumber = 0L

            fun setCloudProjectNumber(number: Long) = apply { cloudProjectNumber = number }

            fun build() = PrepareIntegrityTokenRequest(cloudProjectNumber)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    class StandardIntegrityTokenProvider(val packageName: String, val cloudProjectNumber: Long) {
        /** The token is the SHA-256 hex of the package name, the project number and the request hash. */
        fun request(requestHash: String?): Task<StandardIntegrityToken> {
            // A local digest that always succeeds; Play Integrity's provider asks Google Play and
            // returns an encrypted verdict token, which the app's server must decode.
            val text = "$packageName:$cloudProjectNumber:${requestHash.orEmpty()}"
            val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
            return Tasks.forResult(StandardIntegrityToken(digest.joinToString("") { "%02x".format(it) }))
        }
    }

    class StandardIntegrityToken(private val token: String) {
        fun token() = token
    }
}
