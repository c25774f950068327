// Stand-in for Google Play services' BaseGmsClient: a client bound to its service.
package clientbase

open class BaseClient(private val connectedService: Any) {
    fun getService(): Any = connectedService
}
