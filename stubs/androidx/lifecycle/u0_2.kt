// Stand-in for androidx SavedStateViewModelFactory (renamed lifecycle.u0_2): its lifecycle (d) and registry (e).
package androidx.lifecycle

class u0_2(@JvmField val d: Any?, @JvmField val e: Any?) : z0_2
