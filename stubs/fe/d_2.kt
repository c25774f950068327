// Stand-in for Firebase encoders' JsonDataEncoderBuilder (renamed fe.d_2): how each class becomes JSON.
package fe

class d_2(
    /** Object encoders: an object to the map of its JSON fields. */
    @JvmField val a: Map<Class<*>, (Any) -> Map<String, Any?>>,
    /** Value encoders: a value to a string, number or boolean. */
    @JvmField val b: Map<Class<*>, (Any) -> Any?>,
    /** Fallback for classes with no encoder; null makes them an encoding error. */
    @JvmField val c: ((Any) -> Any?)?,
    /** Whether null fields are left out. */
    @JvmField val d: Boolean,
) {
    /** The built DataEncoder; [b] is the builder it encodes with. */
    class Encoder(@JvmField val b: d_2)
}
