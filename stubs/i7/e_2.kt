// Stand-in for the geolocator plugin's location client (renamed i7.e_2): its options and how it starts updates.
package i7

/** [f] holds the location options; [h] starts position updates through [startUpdates]. */
class e_2(@JvmField val f: Any?, private val startUpdates: (Any?) -> Unit) {
    fun h(options: Any?) = startUpdates(options)
}
