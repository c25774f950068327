// Stand-in for Tink's SecretBytes (renamed i3.d_2): b_3 holds its pd.a_2 bytes.
package i3

class d_2(@JvmField val b_3: Any?)
