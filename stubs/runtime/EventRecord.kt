// Stand-in for datatransport's EventInternal: one event to send.
package runtime

class EventRecord(val payload: ByteArray)
