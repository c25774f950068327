// Stand-in for Media3 DefaultAnalyticsCollector's MediaPeriodQueueTracker.
package tracking

import collect.FrozenList
import common.PeriodInfo
import engine.PlayerEngine
import source.PeriodId

class QueueTracker {
    @JvmField
    var queue = FrozenList(emptyList<Any?>())
    @JvmField
    var playingPeriod: PeriodId? = null
    @JvmField
    var readingPeriod: PeriodId? = null
    @JvmField
    var currentPeriod: PeriodId? = null
    @JvmField
    val period = PeriodInfo()

    /** The timeline each tracked period was last seen in. */
    val periodTimelines = HashMap<PeriodId, PlayerEngine.Timeline>()

    /** Keeps [timeline] for every tracked period it contains. */
    fun update(timeline: PlayerEngine.Timeline) {
        periodTimelines.clear()
        for (id in queue + listOf(playingPeriod, readingPeriod, currentPeriod)) {
            if (id is PeriodId && timeline.periodUids.contains(id.periodUid)) {
                periodTimelines[id] = timeline
            }
        }
    }

    companion object {
        /** The queued period (or, with an empty queue, the playing one) in the player's current period. */
        @JvmStatic
        fun findCurrentPeriod(player: PlayerEngine, queue: FrozenList, playing: PeriodId?, period: PeriodInfo?): PeriodId? {
            val uid = player.currentTimeline().periodUids.getOrNull(player.currentPeriodIndex()) ?: return null
            // Matches on period uid alone and ignores the period argument; Media3 also compares ad
            // indices.
            queue.forEach { if (it is PeriodId && it.periodUid == uid) return it }
            return playing?.takeIf { queue.isEmpty() && it.periodUid == uid }
        }
    }
}
