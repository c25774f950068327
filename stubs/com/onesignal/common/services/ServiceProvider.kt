// Stand-in for OneSignal's service provider (OneSignal.services).
package com.onesignal.common.services

class ServiceProvider(private val services: Map<Class<*>, Any>) {
    fun <T> getService(c: Class<T>): T =
        c.cast(services[c] ?: throw IllegalStateException("Service not found: ${c.name}"))
}
