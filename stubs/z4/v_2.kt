// Stand-in for Media3's DefaultEncoderFactory (renamed z4.v_2), made from its builder's context and video settings.
package z4

import com.google.android.gms.common.api.internal.n_2

class v_2(builder: n_2) {
    @JvmField
    val context = builder.context

    @JvmField
    val videoEncoderSettings = builder.e
}
