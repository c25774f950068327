// Stand-in for androidx.fragment's DefaultSpecialEffectsController animation effect (renamed f_2).
package androidx.fragment.app

class f_2(@JvmField val c: Info) {
    /** The animation info: [a] is the operation the effect belongs to. */
    class Info(@JvmField val a: l1_2)
}
