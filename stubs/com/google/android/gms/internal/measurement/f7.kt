// Stand-in for the measurement SDK's set-user-property action (renamed f7).
package com.google.android.gms.internal.measurement

class f7(
    @JvmField val client: v7_2,
    @JvmField val origin: String?,
    @JvmField val name: String?,
    @JvmField val value: String?,
    @JvmField val flag: Boolean
) : Runnable {
    override fun run() {
        client.userProperties[name] = value
    }
}
