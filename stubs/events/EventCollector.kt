// Stand-in for Media3's DefaultAnalyticsCollector: the player and its media-period queue tracker.
package events

import engine.PlayerEngine
import tracking.QueueTracker

class EventCollector(@JvmField val player: PlayerEngine) {
    @JvmField
    val queueTracker = QueueTracker()
}
