// Stand-in for Firebase encoders' JsonValueObjectEncoderContext (renamed fe.e_2): writes objects as JSON.
package fe

import android.util.JsonWriter
import java.io.Writer

class e_2(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, (Any) -> Map<String, Any?>>,
    private val valueEncoders: Map<Class<*>, (Any) -> Any?>,
    private val fallback: ((Any) -> Any?)?,
    private val ignoreNulls: Boolean,
) {
    @JvmField
    val b = JsonWriter(writer)

    /** Writes [o]: JSON values as they are, other classes through their encoder; none found throws de.b_2. */
    fun f(o: Any?): e_2 {
        when (o) {
            null -> b.nullValue()
            is String -> b.value(o)
            is Boolean -> b.value(o)
            is Number -> b.value(o)
            is Map<*, *> -> {
                b.beginObject()
                for ((key, value) in o) {
                    if (value == null && ignoreNulls) continue
                    b.name(key.toString())
                    f(value)
                }
                b.endObject()
            }
            is Iterable<*> -> {
                b.beginArray()
                for (item in o) f(item)
                b.endArray()
            }
            is Array<*> -> f(o.asList())
            else -> {
                // A byte array lands here and needs an encoder; Firebase's JSON encoder writes it
                // as a Base64 string.
                val encoder = objectEncoders[o.javaClass] ?: valueEncoders[o.javaClass] ?: fallback
                    ?: throw de.b_2("No encoder for ${o.javaClass.canonicalName}")
                f(encoder(o))
            }
        }
        return this
    }

    /** Flushes what was written. */
    fun h() = b.flush()
}
