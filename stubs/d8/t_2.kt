// Stand-in for the Facebook SDK's in-app purchase product type (renamed d8.t_2).
package d8

enum class t_2(@JvmField val type: String) { INAPP("inapp"), SUBS("subs") }
