// Stand-in for Firebase Auth's request headers provider (renamed a2.b_2): extra headers for each request.
package a2

class b_2(@JvmField val headers: Map<String, String>)
