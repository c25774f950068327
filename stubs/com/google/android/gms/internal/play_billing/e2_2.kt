// Stand-in for an R8-merged static holder (play_billing.e2_2): the geolocator plugin's error codes and a string concatenation.
package com.google.android.gms.internal.play_billing

object e2_2 {
    /** Codes 1.. in the plugin's ErrorCodes order: name and description. */
    private val codes = listOf(
        "ACTIVITY_MISSING" to "Activity is missing. This might happen when running a certain function from the " +
            "background that requires a UI element (e.g. requesting permissions or enabling the location services).",
        "ERROR_WHILE_ACQUIRING_POSITION" to "An unexpected error occurred while trying to acquire the device's position.",
        "LOCATION_SERVICES_DISABLED" to
            "Location services are disabled. To receive location updates the location services should be enabled.",
        "PERMISSION_DEFINITIONS_NOT_FOUND" to "No location permissions are defined in the manifest. Make sure at least " +
            "ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION are defined in the manifest.",
        "PERMISSION_DENIED" to "User denied permissions to access the device's location.",
        "PERMISSION_REQUEST_IN_PROGRESS" to "Already listening for location updates. If you want to restart " +
            "listening please cancel other subscriptions first",
    )

    @JvmStatic
    fun e(code: Int): String = codes[code - 1].first

    @JvmStatic
    fun c(code: Int): String? = codes[code - 1].second

    /** An R8-outlined concatenation of three parts. */
    @JvmStatic
    fun q(first: String, second: String?, third: String): String = first + second + third
}
