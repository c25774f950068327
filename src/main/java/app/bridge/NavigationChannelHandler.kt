package app.bridge

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import bh.j_2

import ch.o_2
import ch.p_2
import ch.q_2

import com.jallevio.app.ApplicationClass
import com.jallevio.app.MainActivity

/**
 * Kind 0 opens map navigation, and kind 1 forwards to MainActivity. Any other kind serves the
 * one-shot launch link and notification payload.
 */
class ActivityChannelHandler(val activity: MainActivity, val kind: Int) : p_2 {
    override fun onMethodCall(call: o_2, result: q_2) {
        when (kind) {
            0 -> {
                if (call.a != "openChooser") {
                    (result as j_2).notImplemented()
                    return
                }

                val latitude = (call.a("latitude") as Number?)?.toDouble()
                val longitude = (call.a("longitude") as Number?)?.toDouble()
                // Rejects missing, NaN, infinite and out-of-range coordinates, and also exactly
                // 0,0.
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
                    (result as j_2).error("INVALID_POINT", "Invalid map destination", null)
                    return
                }

                val navigationUri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")
                val probe = Intent(Intent.ACTION_VIEW, navigationUri)
                // Checking for a handler first lets the call return false instead of opening an
                // empty chooser.
                if (probe.resolveActivity(activity.packageManager) == null) {
                    (result as j_2).success(false)
                    return
                }

                try {
                    activity.startActivity(
                        Intent.createChooser(probe, "انتخاب مسیریاب"),
                    )
                    (result as j_2).success(true)
                } catch (_: ActivityNotFoundException) {
                    (result as j_2).success(false)
                }
            }

            1 -> MainActivity.handleMethodCall(activity, call, result as j_2)

            else -> when (call.a) {
                "initialLink" -> {
                    (result as j_2).success(activity.initialUri)
                    // Cleared after reading so the link is delivered only once.
                    activity.initialUri = null
                }

                "pushNotification" -> {
                    (result as j_2).success(ApplicationClass.appId)
                    // Cleared after reading so a payload is reported only once.
                    ApplicationClass.appId = null
                }

                else -> (result as j_2).notImplemented()
            }
        }
    }
}
