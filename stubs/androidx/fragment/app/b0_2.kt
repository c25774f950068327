// Stand-in for androidx Fragment (renamed fragment.app.b0_2): e who, X added, o0 retain, p0 retain changed, h0 child manager.
package androidx.fragment.app

import java.util.UUID

open class b0_2 {
    @JvmField
    var e: String? = UUID.randomUUID().toString()

    @JvmField
    var X = false

    @JvmField
    var o0 = false

    @JvmField
    var p0 = false

    @JvmField
    var h0 = y0_2()
}
