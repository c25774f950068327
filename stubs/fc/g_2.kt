// Stand-in for Play services' LocationSettingsResponse (renamed fc.g_2).
package fc

class g_2(@JvmField val a: Result) {
    /** LocationSettingsResult: the states, when known. */
    class Result(@JvmField val b: States?)

    /** LocationSettingsStates: [a] GPS usable, [b] network location usable. */
    class States(@JvmField val a: Boolean, @JvmField val b: Boolean)
}
