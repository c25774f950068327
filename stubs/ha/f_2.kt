// Stand-in for AdMob's JSON helper (renamed ha.f_2).
package ha

import android.util.JsonWriter

object f_2 {
    /** Writes "headers" as an array of {name, value}, one entry per value; nothing for null. */
    @JvmStatic
    fun d(writer: JsonWriter, headers: Map<*, *>?) {
        if (headers == null) return
        writer.name("headers").beginArray()
        for ((name, values) in headers) {
            for (value in values as? Iterable<*> ?: listOf(values)) {
                writer.beginObject()
                writer.name("name").value(name?.toString())
                writer.name("value").value(value?.toString())
                writer.endObject()
            }
        }
        writer.endArray()
    }
}
