// Stand-in for Firebase Auth's API implementation (renamed firebase_auth_api.d0_2): its RPC client (b) and API key (f).
package com.google.android.gms.internal.firebase_auth_api

class d0_2(@JvmField val b: Client, @JvmField val f: Any?) {
    /** The RPC client: p builds an endpoint URL; c is the a2.b_2 headers provider. */
    class Client(private val baseUrl: String, @JvmField val c: Any?) {
        fun p(path: String, apiKey: Any?): String = "$baseUrl$path?key=$apiKey"
    }
}
