// Stand-in for a bitmap hand-off holder: the consumer its bitmaps go to.
package methods

class BitmapRelay(@JvmField val target: Any?)
