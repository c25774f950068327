// Stand-in for the AIDL proxy of IIdentityCredentialService: sends raw calls to the service binder.
package identity

import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException

class IdentityCredentialServiceProxy(private val remote: IBinder) : IdentityCredentialService {
    override fun asBinder(): IBinder = remote

    /** Sends [data] as call [code], then recycles it; a service-side exception is rethrown. */
    @Throws(RemoteException::class)
    fun transact(data: Parcel, code: Int) {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
