// Stand-in for Media3's FragmentedMp4Extractor (renamed i4.h_2): its caption track outputs.
package i4

class h_2(@JvmField val L: Array<o3.a_2.TrackOutput>)
