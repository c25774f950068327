// Stand-in for Google Play services' ApiMetadata (renamed g_2): compliance options and a flag (c).
package com.google.android.gms.common.api

import android.os.Parcel
import android.os.Parcelable

class g_2(@JvmField val complianceOptions: h_2, @JvmField var c: Boolean) : Parcelable {
    override fun describeContents() = 0

    /**
     * No CREATOR is defined here, so unlike the real class it cannot be read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        complianceOptions.writeToParcel(dest, flags)
        dest.writeInt(if (c) 1 else 0)
    }
}
