// Stand-in for Google Mobile Ads' internal executors.
package adsutil

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object AdExecutors {
    @JvmField
    val background: Executor = Executors.newCachedThreadPool { Thread(it, "ads-background").apply { isDaemon = true } }
}
