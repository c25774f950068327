// Stand-in for datatransport DefaultScheduler's critical section (R8 lambda class): persists the decorated event.
package jobs

import runtime.EventRecord
import runtime.TransportContextInfo
import store.EventStore
import transport.TransportScheduler

class PersistAction(
    @JvmField val scheduler: TransportScheduler,
    @JvmField val context: TransportContextInfo,
    @JvmField val event: EventRecord,
    @JvmField val kind: Int
) {
    fun execute(): Any? {
        (scheduler.guard as EventStore).persist(context, event)
        return null
    }
}
