/*
 * Forwards the data URI of each received intent to the event sink as a string; an intent without
 * data sends nothing.
 */
package links

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import channel.EventChannel

/** Hands each VIEW link to the Dart side as an event on the link events channel. */
class LinkReceiver(private val events: EventChannel.EventSink) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        intent.data?.let { events.success(it.toString()) }
    }
}
