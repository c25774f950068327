// Stand-in for datatransport's DefaultScheduler: its backends by name and the store that guards persisting.
package transport

import client.BackendClient
import store.EventStore
import java.util.logging.Logger

class TransportScheduler(@JvmField val guard: EventStore) {
    @JvmField
    val backends = HashMap<String?, BackendClient>()

    companion object {
        @JvmField
        val LOGGER: Logger = Logger.getLogger("DefaultScheduler")
    }
}
