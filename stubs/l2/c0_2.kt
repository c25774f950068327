// Stand-in for Media3's Util thread factory (renamed l2.c0_2): threads named by the given name.
package l2

import java.util.concurrent.ThreadFactory

class c0_2(private val name: String, @JvmField val kind: Int) : ThreadFactory {
    override fun newThread(r: Runnable) = Thread(r, name)
}
