// Stand-in for Media3's MediaItem.LiveConfiguration.Builder (renamed i2.a0_2).
package i2

class a0_2
