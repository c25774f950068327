// Stand-in for the geolocator plugin's location-service status listener (renamed i7.b_2): the reply it answers.
package i7

class b_2(@JvmField val a: reply.MethodResult)
