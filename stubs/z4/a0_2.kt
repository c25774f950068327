// Stand-in for Media3's EditedMediaItemSequence (renamed z4.a0_2): items (a) and track types (b).
package z4

import sc.b1_2

class a0_2(builder: uh.x_2) {
    @JvmField
    val a: List<Any?> = builder.b.g()

    @JvmField
    val b: b1_2 = builder.c

    /** Whether the sequence has an audio track. */
    @JvmField
    val c = b.contains(1)

    /** Whether the sequence has a video track. */
    @JvmField
    val d = b.contains(2)
}
