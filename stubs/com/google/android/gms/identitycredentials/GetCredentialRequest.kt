// Stand-in for Google Play services' identity-credentials GetCredentialRequest.
package com.google.android.gms.identitycredentials

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * Has no CREATOR, unlike the Play services class.
 */
class GetCredentialRequest(@JvmField val data: Bundle, @JvmField val origin: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(data)
        dest.writeString(origin)
    }
}
