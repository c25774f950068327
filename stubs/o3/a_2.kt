// Stand-in for Media3's CeaUtil (renamed o3.a_2): hands SEI caption data to the caption track outputs.
package o3

object a_2 {
    /** A caption track output. */
    fun interface TrackOutput {
        fun sample(timeUs: Long, data: l2.u_2)
    }

    /**
     * Gives the whole buffer to every output unparsed, while Media3's CeaUtil first picks out the
     * CEA-608 caption payloads.
     */
    @JvmStatic
    fun f(timeUs: Long, data: l2.u_2, outputs: Array<TrackOutput>) {
        for (output in outputs) output.sample(timeUs, data)
    }
}
