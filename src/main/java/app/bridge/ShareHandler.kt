package app.bridge

import android.app.Activity

import ch.r_2

import com.jallevio.app.MainActivity

import s2.c0_2

class ShareHandler(val activity: Activity) {
    /**
     * Only this constructor registers handler kind 1 on the share channel.
     */
    constructor(activity: MainActivity, binaryMessenger: c0_2) : this(activity) {
        val channel = r_2(binaryMessenger, "beheshti_plus/share")
        channel.b(CallDispatcher(this, 1))
    }
}
