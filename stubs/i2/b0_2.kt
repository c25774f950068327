// Stand-in for Media3's MediaItem.LiveConfiguration (renamed i2.b0_2).
package i2

class b0_2(builder: a0_2)
