// Stand-in for datatransport's SQLiteEventStore, which is also its SynchronizationGuard.
package store

import jobs.PersistAction
import runtime.EventRecord
import runtime.TransportContextInfo

class EventStore {
    /** Persisted events in order, each with the context it was scheduled for. */
    val events = ArrayList<Pair<TransportContextInfo, EventRecord>>()

    fun persist(context: TransportContextInfo, event: EventRecord) {
        events.add(context to event)
    }

    /** Runs [section] while no other critical section runs. */
    @Synchronized
    fun runCriticalSection(section: PersistAction): Any? = section.execute()
}
