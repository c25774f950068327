/*
 * Handles three sets of channel calls in one class, chosen by kind. Kind 0 validates coordinates
 * and opens a chooser of map apps. Kind 1 hands every call to MainActivity.handleMethodCall. Any
 * other kind returns launch data once and clears it, so a repeated call gets null.
 */
package app.bridge

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import reply.MethodResult

import channel.MethodCall
import ch.p_2

import com.jallevio.app.ApplicationClass
import com.jallevio.app.MainActivity

class ActivityChannelHandler(val activity: MainActivity, val kind: Int) : p_2 {
    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        when (kind) {
            0 -> {
                if (call.method != "openChooser") {
                    result.notImplemented()
                    return
                }

                // Reading the arguments as Number accepts integer and floating values alike; a
                // missing key gives null.
                val latitude = call.argument<Number>("latitude")?.toDouble()
                val longitude = call.argument<Number>("longitude")?.toDouble()
                // This rejects missing, NaN, infinite and out-of-range values, and also the exact
                // point 0,0. Latitude 91 or longitude -180.5 fails, while 35.7, 51.4 passes.
                if (
                    latitude == null ||
                    longitude == null ||
                    latitude.isNaN() ||
                    latitude.isInfinite() ||
                    longitude.isNaN() ||
                    longitude.isInfinite() ||
                    latitude < -90 || latitude > 90 ||
                    longitude < -180 || longitude > 180 ||
                    (latitude == 0.0 && longitude == 0.0)
                ) {
                    result.error("INVALID_POINT", "Invalid map destination", null)
                    return
                }

                val navigationUri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")
                val probe = Intent(Intent.ACTION_VIEW, navigationUri)
                // When no app can handle the geo URI, the answer is false rather than an error,
                // and no chooser is shown.
                if (probe.resolveActivity(activity.packageManager) == null) {
                    result.success(false)
                    return
                }

                // A failure to start the chooser is also reported as false. True means only that
                // the chooser was shown, not that a map app was picked.
                try {
                    activity.startActivity(
                        Intent.createChooser(probe, "انتخاب مسیریاب"),
                    )
                    result.success(true)
                } catch (_: ActivityNotFoundException) {
                    result.success(false)
                }
            }

            1 -> MainActivity.handleMethodCall(activity, call, result)

            else -> when (call.method) {
                "initialLink" -> {
                    // Read-then-clear: the link is delivered once, and later calls get null until
                    // something sets initialUri again.
                    result.success(activity.initialUri)
                    activity.initialUri = null
                }

                "pushNotification" -> {
                    // Same one-shot pattern for the data that NotificationClickHandler stores when
                    // a notification is tapped.
                    result.success(ApplicationClass.pendingPushData)
                    ApplicationClass.pendingPushData = null
                }

                else -> result.notImplemented()
            }
        }
    }
}
