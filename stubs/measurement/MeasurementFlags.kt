// Stand-in for Google Analytics' service flags.
package measurement

object MeasurementFlags {
    class Flag(@JvmField val name: String, @JvmField val defaultValue: Long)

    @JvmField
    val urlRefreshInterval = Flag("measurement.url_refresh_interval", 3_600_000L)
}
