// Stand-in for firebase_core's Flutter plugin (renamed jh.c_2): its context (a) and the custom auth domains by app (c).
package jh

import android.content.Context

class c_2(@JvmField val a: Context) {
    companion object {
        @JvmField
        val c: MutableMap<String?, String> = java.util.Collections.synchronizedMap(HashMap())
    }
}
