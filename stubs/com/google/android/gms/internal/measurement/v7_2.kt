// Stand-in for the measurement SDK's client (renamed v7_2): runs the actions the analytics API queues.
package com.google.android.gms.internal.measurement

class v7_2 {
    @Volatile
    var userId: String? = null

    /** User properties by name, as f7 sets them. */
    val userProperties: MutableMap<String?, String?> = java.util.Collections.synchronizedMap(HashMap())

    /** Runs one queued action (i7_2, f7, ...). */
    fun a(action: Runnable) = action.run()
}
