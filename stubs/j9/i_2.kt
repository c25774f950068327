// Stand-in for datatransport's BatchedLogRequest (renamed j9.i_2).
package j9

class i_2(val logRequests: List<Any?>)
