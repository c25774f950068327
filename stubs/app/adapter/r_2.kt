// Stand-in for a multi-kind library callback merged under app.adapter (r_2); kind 15 is an OkHttp callback.
package app.adapter

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** The response goes to [responseSink], a failure to [failureSink]. */
class r_2(@JvmField val kind: Int, private val responseSink: ij.a_2?, private val failureSink: ij.a_2?, @JvmField val flag: Boolean) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        failureSink?.invoke(e)
    }

    override fun onResponse(call: Call, response: Response) {
        responseSink?.invoke(response)
    }
}
