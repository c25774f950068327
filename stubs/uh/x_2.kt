// Stand-in for Media3's EditedMediaItemSequence.Builder (renamed uh.x_2): items (b) and track types (c).
package uh

import sc.b1_2
import collect.ListBuilder

class x_2 {
    @JvmField
    var b = ListBuilder(4)

    @JvmField
    var c: b1_2

    constructor(vararg items: z4.z_2) : this(items.asList())

    /** Track types start as {-2}: whatever the items hold. */
    constructor(items: List<*>) {
        b.d(items)
        c = b1_2.l(listOf(-2))
    }

    constructor(trackTypes: Set<*>) {
        c = b1_2.l(trackTypes)
    }
}
