// Stand-in for an R8 lambda class (p2.c0_2): runs its target Runnable (kind 29: the watchdog's timeout).
package p2

class c0_2(private val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() = (target as Runnable).run()
}
