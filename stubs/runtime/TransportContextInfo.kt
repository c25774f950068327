// Stand-in for datatransport's TransportContext: the backend an event goes to.
package runtime

class TransportContextInfo(@JvmField val backendName: String?)
