// Stand-in for webview_flutter_android's Pigeon ProxyApi registrar: instance manager, messenger and codec.
package app.hub

import webview.InstanceRegistry

class ComponentHolder(
    @JvmField val messenger: ch.f_2,
    @JvmField val instanceRegistry: InstanceRegistry,
    private val messageCodec: ch.n_2
) {
    fun codec(): ch.n_2 = messageCodec

    val b: ch.f_2 get() = messenger
    val c: InstanceRegistry get() = instanceRegistry
    fun h(): ch.n_2 = messageCodec
}
