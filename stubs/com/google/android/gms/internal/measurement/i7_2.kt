// Stand-in for the measurement SDK's setUserId action (renamed i7_2).
package com.google.android.gms.internal.measurement

class i7_2(@JvmField val client: v7_2, @JvmField val value: String?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        client.userId = value
    }
}
