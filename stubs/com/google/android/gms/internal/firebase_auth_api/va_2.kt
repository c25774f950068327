// Stand-in for an R8 multi-kind class (firebase_auth_api.va_2): kind 12 a Flutter message handler, kind 14 a Firebase Auth
// failure callback, otherwise flutter_secure_storage's preferences holder (first SharedPreferences, second algorithm marker).
package com.google.android.gms.internal.firebase_auth_api

import app.util.MultiTaskHelper
import java.nio.ByteBuffer

class va_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : ch.BinaryHandler {
    /** Kind 12: decodes with channel [first]'s codec, hands the message to handler [second], encodes its reply. */
    override fun onMessage(message: ByteBuffer?, reply: (ByteBuffer?) -> Unit) {
        val codec = (first as MultiTaskHelper).third as ch.n_2
        (second as ch.b_2).onMessage(codec.b(message)) { reply(codec.a(it)) }
    }

    /** Kind 14: a failure message goes to callback [second] as a Status. */
    fun zza(message: String?) {
        (second as v_2).b(f8.e_2.u(message))
    }
}
