// Stand-in for the Install Referrer library's InstallReferrerClient: answers with the referrer it was made with.
package referrer

import android.os.Bundle
import android.os.RemoteException
import com.android.installreferrer.api.ReferrerDetails

class ReferrerClient(private val referrer: Bundle) {
    @Volatile
    private var closed = false

    @Throws(RemoteException::class)
    fun fetchDetails(): ReferrerDetails {
        // Usable at once; the library needs startConnection first.
        if (closed) throw RemoteException("Install referrer service is not connected.")
        return ReferrerDetails(referrer)
    }

    fun close() {
        closed = true
    }
}
