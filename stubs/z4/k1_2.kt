// Stand-in for Media3's Transformer.Builder (renamed z4.k1_2): fields a..q, built into a z4.l1_2.
package z4

import android.content.Context
import android.os.Looper

class k1_2(context: Context) {
    @JvmField
    var a: Context? = context.applicationContext

    /** Audio MIME type. */
    @JvmField
    var b: String? = null

    /** Video MIME type. */
    @JvmField
    var c: String? = null

    @JvmField
    var d = TransformationRequest(-1, null, null)

    @JvmField
    var e: Any? = null

    @JvmField
    var f: Any? = null

    @JvmField
    var g: Any? = null

    @JvmField
    var h: Any? = null

    @JvmField
    var i = l1_2.ListenerSet()

    /** Export timeout in ms. */
    @JvmField
    var j = 10_000L

    @JvmField
    var k: Any? = null

    /** Encoder factory. */
    @JvmField
    var l: Any? = null

    @JvmField
    var m = MuxerFactory()

    @JvmField
    var n: Looper = Looper.myLooper() ?: Looper.getMainLooper()

    /** Use platform diagnostics. */
    @JvmField
    var o = false

    @JvmField
    var p: Any? = null

    @JvmField
    var q: Any? = null
}
