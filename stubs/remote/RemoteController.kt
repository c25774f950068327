// Stand-in for Media3's Transformer under its TaskRunner name (z4.l1_2).
package remote

typealias RemoteController = z4.l1_2
