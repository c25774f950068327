// Stand-in for Media3's SpeedChangingAudioProcessor (renamed j2.r_2): c is its speed provider.
package j2

class r_2(@JvmField val c: s_2)
