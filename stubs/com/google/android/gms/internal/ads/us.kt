// Stand-in for the measurement log's level writer (renamed us): records each write.
package com.google.android.gms.internal.ads

class us {
    /** Each write: the message, then its arguments. */
    val entries: MutableList<List<Any?>> = java.util.Collections.synchronizedList(ArrayList())

    fun e(message: String?) = record(message)

    fun f(arg: Any?, message: String?) = record(message, arg)

    fun g(arg1: Any?, arg2: Any?, message: String?) = record(message, arg1, arg2)

    fun h(message: String?, arg1: Any?, arg2: Any?, arg3: Any?) = record(message, arg1, arg2, arg3)

    private fun record(vararg values: Any?) {
        entries.add(values.toList())
    }
}
