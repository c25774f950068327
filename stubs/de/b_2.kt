// Stand-in for Firebase encoders' EncodingException (renamed de.b_2).
package de

class b_2(message: String) : RuntimeException(message)
