// Stand-in for webview_flutter_android's Pigeon InstanceManager.
package webview

import java.util.IdentityHashMap

class InstanceRegistry {
    private val identifiers = IdentityHashMap<Any, Long>()
    /**
     * Holds instances strongly; Pigeon's manager keeps weak references.
     */
    private var nextIdentifier = 0L

    /** Registers [instance] (once) and returns its identifier. */
    @Synchronized
    fun addInstance(instance: Any): Long = identifiers.getOrPut(instance) { nextIdentifier++ }

    @Synchronized
    fun containsInstance(instance: Any): Boolean = identifiers.containsKey(instance)

    fun d(instance: Any): Boolean = containsInstance(instance)
}
