// Stand-in for an R8-merged static holder (play_billing.e2_2): the geolocator plugin's error codes and a string concatenation.
package com.google.android.gms.internal.play_billing

object e2_2 {
    /** Codes 1.. in the plugin's ErrorCodes order: name and description. */
    private val codes = listOf(
        "ACTIVITY_MISSING" to "No activity is attached, and this call needs one.",
        "ERROR_WHILE_ACQUIRING_POSITION" to "Reading the position failed.",
        "LOCATION_SERVICES_DISABLED" to "Location is switched off on this device.",
        "PERMISSION_DEFINITIONS_NOT_FOUND" to "The manifest asks for no location permission.",
        "PERMISSION_DENIED" to "Location permission was refused.",
        "PERMISSION_REQUEST_IN_PROGRESS" to "A location request is already running.",
    )

    @JvmStatic
    fun e(code: Int): String = codes[code - 1].first

    @JvmStatic
    fun c(code: Int): String? = codes[code - 1].second

    /** An R8-outlined concatenation of three parts. */
    @JvmStatic
    fun q(first: String, second: String?, third: String): String = first + second + third
}
