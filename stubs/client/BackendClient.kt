// Stand-in for datatransport's TransportBackend.
package client

import runtime.EventRecord

fun interface BackendClient {
    fun decorate(event: EventRecord): EventRecord
}
