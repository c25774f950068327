// Stand-in for Flutter's KeyEventChannel reply (renamed lh.n_2): the handler that hears the framework's answer.
package lh

class n_2(@JvmField val b: com.google.android.gms.internal.ads.pc_2)
