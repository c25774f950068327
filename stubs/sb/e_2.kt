// Stand-in for datatransport's CCT HttpRequest (renamed sb.e_2): URL, batched body and API key.
package sb

import java.net.URL

class e_2(@JvmField val b: URL, @JvmField val c: j9.i_2, @JvmField val d: String?)
