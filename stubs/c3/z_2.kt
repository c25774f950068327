// Stand-in for datatransport's CCT HttpResponse (renamed c3.z_2).
package c3

import java.net.URL

class z_2(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
