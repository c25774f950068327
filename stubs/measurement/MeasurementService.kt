// Stand-in for Google Analytics' measurement service: its log, preferences, worker thread and config.
package measurement

import com.google.android.gms.internal.ads.us
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class MeasurementService {
    @JvmField val log = Log()
    @JvmField val prefs = Prefs()
    @JvmField val scheduler = Scheduler()
    @JvmField val config = Config()

    @Volatile
    @JvmField
    var restricted = false

    fun isRestricted(): Boolean = restricted

    /** A part of the service; usable once initialised. */
    open class Component {
        @Volatile
        @JvmField
        var initialized = true
    }

    class Log : Component() {
        @JvmField val verbose = us()
        @JvmField val error = us()
        @JvmField val errorService = us()
        @JvmField val errorDefault = us()
        @JvmField val info = us()
        @JvmField val warn = us()
        @JvmField val warnService = us()
        @JvmField val warnDefault = us()
        @JvmField val debug = us()
    }

    class Prefs : Component() {
        /** When lastUrl was recorded; 0 means never. */
        @JvmField val lastUrlTime = Pref(0L)
        @JvmField val lastUrl = Pref<String?>(null)
    }

    class Pref<T>(@Volatile private var value: T) {
        fun get(): T = value

        fun set(value: T) {
            this.value = value
        }
    }

    /** The service's single worker thread. */
    class Scheduler : Component() {
        @Volatile
        private var worker: Thread? = null
        private val executor = Executors.newSingleThreadExecutor { r ->
            Thread(r, "measurement-worker").also { it.isDaemon = true; worker = it }
        }

        fun post(task: Runnable) = executor.execute(task)

        fun checkOnWorkerThread() {
            check(Thread.currentThread() === worker) { "Call expected from worker thread" }
        }
    }

    class Config {
        /** Per-flag values that replace the defaults. */
        @JvmField
        val overrides = ConcurrentHashMap<String, Long>()

        @Suppress("UNUSED_PARAMETER")
        fun getLong(appId: String?, flag: MeasurementFlags.Flag): Long = overrides[flag.name] ?: flag.defaultValue
    }

    companion object {
        @JvmStatic
        fun ensureCreated(component: Component?) {
            checkNotNull(component) { "Component not created" }
        }

        @JvmStatic
        fun ensureInitialized(component: Component?) {
            ensureCreated(component)
            check(component!!.initialized) { "Component not initialized" }
        }
    }
}
