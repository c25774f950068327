// Stand-in for the Google Maps plugin's platform Tile (renamed lh.h2_2).
package lh

class h2_2(val width: Int, val height: Int, val data: ByteArray?)
