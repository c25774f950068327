// Stand-in for Google Play services' ComplianceOptions (renamed h_2).
package com.google.android.gms.common.api

import android.os.Parcel
import android.os.Parcelable

class h_2(
    @JvmField val callerProductId: Int,
    @JvmField val dataOwnerProductId: Int,
    @JvmField val processingReason: Int,
    @JvmField val isUserData: Boolean
) : Parcelable {
    override fun describeContents() = 0

    /**
     * No CREATOR is defined here, so unlike the real class this cannot be read back from a Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(callerProductId)
        dest.writeInt(dataOwnerProductId)
        dest.writeInt(processingReason)
        dest.writeInt(if (isUserData) 1 else 0)
    }
}
