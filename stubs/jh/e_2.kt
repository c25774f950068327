// Stand-in for firebase_core's Pigeon initialize-app response (renamed jh.e_2).
package jh

class e_2(@JvmField val name: String, @JvmField val options: qd.k_2?)
