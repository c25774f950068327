// Stand-in for Media3's Player: its current timeline and period.
package engine

interface PlayerEngine {
    fun currentTimeline(): Timeline

    fun currentPeriodIndex(): Int

    /** Media3's Timeline: the uids of its periods in order. */
    class Timeline(@JvmField val periodUids: List<Any>)
}
