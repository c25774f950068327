// Stand-in for a multi-kind library listener merged under app.adapter; kind 10 is google_mobile_ads' paid-event listener.
package app.adapter

import android.widget.EditText
import nativeads.NativeAdHost

class EventHandler(
    @JvmField val kind: Int,
    @JvmField val events: NativeAdHost.AdEvents?,
    @JvmField val source: Any?,
    @JvmField val flag: Boolean
) {
    constructor(text: EditText) : this(0, null, text, false)
}
