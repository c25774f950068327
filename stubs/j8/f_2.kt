// Stand-in for the Facebook SDK's suggested-events click listener (renamed j8.f_2): the screen it is on (d).
package j8

class f_2(@JvmField val d: String?)
