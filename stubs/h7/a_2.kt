// Stand-in for the geolocator plugin's PositionChangedCallback (renamed h7.a_2).
package h7

import android.location.Location

fun interface a_2 {
    fun a(location: Location?)
}
