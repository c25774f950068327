// Stand-in for the geolocator plugin's LocationMapper (renamed i1.a_2).
package i1

import android.location.Location

object a_2 {
    /** The position map the Dart side reads; null for no location. */
    @JvmStatic
    fun m(location: Location?): Map<String, Any?>? {
        if (location == null) return null
        // isMock exists only from API 31; the geolocator plugin uses isFromMockProvider on older
        // Android versions.
        val position = hashMapOf<String, Any?>(
            "latitude" to location.latitude,
            "longitude" to location.longitude,
            "timestamp" to location.time,
            "is_mocked" to location.isMock,
        )
        if (location.hasAltitude()) position["altitude"] = location.altitude
        if (location.hasAccuracy()) position["accuracy"] = location.accuracy.toDouble()
        if (location.hasBearing()) position["heading"] = location.bearing.toDouble()
        if (location.hasSpeed()) position["speed"] = location.speed.toDouble()
        if (location.hasSpeedAccuracy()) position["speed_accuracy"] = location.speedAccuracyMetersPerSecond.toDouble()
        return position
    }
}
