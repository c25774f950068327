// Stand-in for Flutter's BinaryMessenger under its renamed name.
package s2

typealias c0_2 = ch.f_2
