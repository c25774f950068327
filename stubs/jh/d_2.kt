// Stand-in for firebase_core's Pigeon Firebase-options message (renamed jh.d_2); a is the API key, b the app id, e the auth domain.
package jh

class d_2(
    @JvmField val a: String?,
    @JvmField val b: String?,
    @JvmField val c: String? = null,
    @JvmField val d: String? = null,
    @JvmField val e: String? = null,
    @JvmField val f: String? = null,
    @JvmField val g: String? = null,
    @JvmField val i: String? = null,
    @JvmField val o: String? = null
)
