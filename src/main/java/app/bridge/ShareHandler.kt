/*
 * Registers a share channel bound to this handler with kind 1, but only through the secondary
 * constructor; the primary one registers nothing, and the channel is not kept in a field.
 */
package app.bridge

import android.app.Activity

import channel.MethodChannel

import com.jallevio.app.MainActivity

import messaging.Messenger

class ShareHandler(val activity: Activity) {
    constructor(activity: MainActivity, binaryMessenger: Messenger) : this(activity) {
        val channel = MethodChannel(binaryMessenger, "beheshti_plus/share")
        channel.setMethodCallHandler(CallDispatcher(this, 1))
    }
}
