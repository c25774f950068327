// Stand-in for datatransport's LogResponse (renamed j9.m_2): how long to wait before the next upload.
package j9

import java.io.IOException
import java.io.Reader
import org.json.JSONObject

class m_2(@JvmField val a: Long) {
    companion object {
        /** Reads nextRequestWaitMillis, a number or a numeric string, from the JSON response. */
        @JvmStatic
        fun a(reader: Reader): m_2 {
            val json = JSONObject(reader.readText())
            if (!json.has("nextRequestWaitMillis")) throw IOException("No nextRequestWaitMillis in the response.")
            return m_2(json.getString("nextRequestWaitMillis").toLong())
        }
    }
}
