// Stand-in for Media3's Presentation effect (renamed app.dispatch.a1_2): output size of the video.
package app.dispatch

class a1_2(@JvmField val width: Int, @JvmField val height: Int) {
    companion object {
        /** createForWidthAndHeight. */
        @JvmStatic
        fun g(width: Int, height: Int): a1_2 = a1_2(width, height)
    }
}
