// Stand-in for datatransport's CctTransportBackend (renamed i9.b_2): its JSON encoder and read timeout.
package i9

class b_2(encoders: fe.d_2, @JvmField val g: Int) {
    @JvmField
    val a = fe.d_2.Encoder(encoders)
}
