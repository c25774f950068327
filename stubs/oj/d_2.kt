// Stand-in for an OkHttp-based client wrapper (renamed oj.d_2): its OkHttpClient (b).
package oj

import okhttp3.OkHttpClient

class d_2(@JvmField val b: OkHttpClient)
