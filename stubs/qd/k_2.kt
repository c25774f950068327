// Stand-in for Firebase's FirebaseOptions (renamed qd.k_2).
package qd

/**
 * Accepts a null or blank applicationId, which FirebaseOptions rejects when it is built.
 */
class k_2(
    @JvmField val applicationId: String?,
    @JvmField val apiKey: String?,
    @JvmField val databaseUrl: String?,
    @JvmField val gaTrackingId: String?,
    @JvmField val gcmSenderId: String?,
    @JvmField val storageBucket: String?,
    @JvmField val projectId: String?,
    @JvmField val otherId: String?
)
