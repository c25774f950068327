// Stand-in for androidx FragmentStateManager (renamed fragment.app.g1_2): c is its fragment.
package androidx.fragment.app

class g1_2(@JvmField val c: b0_2)
