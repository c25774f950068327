// Stand-in for Google Mobile Ads' QueryInfoGenerationCallback.
package adload

import com.google.android.gms.internal.ads.tu

/**
 * Has no onFailure, which the Ads SDK's callback also declares.
 */
fun interface LoadCallback {
    fun onSuccess(queryInfo: tu)
}
