// Stand-in for Google Play services' identity-credentials callback binder: the service's answer completes the source.
package identity

import android.os.Binder
import android.os.Parcel
import com.google.android.gms.tasks.TaskCompletionSource

class CredentialResultCallback(@JvmField val kind: Int, @JvmField val source: TaskCompletionSource<*>) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        @Suppress("UNCHECKED_CAST")
        (source as TaskCompletionSource<Any?>).trySetResult(data.readValue(javaClass.classLoader))
        return true
    }
}
