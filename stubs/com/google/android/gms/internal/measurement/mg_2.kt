// Stand-in for the Google Maps plugin's TileProviderController worker (R8 moved it to measurement.mg_2).
package com.google.android.gms.internal.measurement

import java.util.concurrent.CountDownLatch

/** [e] releases the thread waiting for the tile, [f] is the tile received. */
class mg_2(@JvmField val e: CountDownLatch) {
    @JvmField
    var f: lh.h2_2? = null
}
