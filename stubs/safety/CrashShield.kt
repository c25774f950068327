// Stand-in for the Facebook SDK's CrashShieldHandler (also named q8.a_2): objects that once threw are skipped afterwards.
package safety

import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    private val crashingObjects: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = crashingObjects.contains(o)

    /** Marks [o] as crashing; the throwable is swallowed, as the SDK does in release builds. */
    @JvmStatic
    fun handleThrowable(o: Any, t: Throwable) {
        crashingObjects.add(o)
    }
}
