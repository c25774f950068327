// Stand-in for Google Play services' RemoteCall (renamed o_2): one call on a connected client.
package com.google.android.gms.common.api.internal

fun interface o_2<A, B> {
    fun accept(clientObject: A, sourceObject: B)
}
