// Stand-in for Media3's FrameInfo: a frame's size and presentation time.
package common

class FrameInfo(@JvmField val width: Int, @JvmField val height: Int, @JvmField val presentationTimeUs: Long)
