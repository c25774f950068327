// Stand-in for Media3's MuxerWrapper under its TaskRunner name (z4.a1_2).
package remote

typealias ConnectionRequest = z4.a1_2
