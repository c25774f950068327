// Stand-in for Google Analytics' in-app client handle: records the events it is asked to log.
package measurement

import android.os.Bundle

class MeasurementClient {
    /** Each logged event as origin, name, params. */
    val events: MutableList<List<Any?>> = java.util.Collections.synchronizedList(ArrayList())

    fun logInternal(origin: String, params: Bundle, name: String) {
        events.add(listOf(origin, name, params))
    }
}
