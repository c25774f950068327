// Stand-in for the Facebook SDK's CrashShieldHandler under its renamed name (q8.a_2): safety.CrashShield.
package q8

import safety.CrashShield

object a_2 {
    /** isObjectCrashing. */
    @JvmStatic
    fun b(o: Any): Boolean = CrashShield.isObjectCrashing(o)

    /** handleThrowable. */
    @JvmStatic
    fun a(o: Any, t: Throwable) = CrashShield.handleThrowable(o, t)
}
