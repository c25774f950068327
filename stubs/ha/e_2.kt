// Stand-in for AdMob's JSON-writable record (renamed ha.e_2).
package ha

import android.util.JsonWriter

interface e_2 {
    fun j(writer: JsonWriter)
}
