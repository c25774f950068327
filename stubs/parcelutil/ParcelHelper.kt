// Stand-in for Google Play services' internal parcel helper.
package parcelutil

import android.os.Parcel
import android.os.Parcelable

object ParcelHelper {
    /** Writes 0 for null, else 1 followed by the value. */
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
