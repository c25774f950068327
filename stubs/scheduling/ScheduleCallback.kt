// Stand-in for datatransport's TransportScheduleCallback.
package scheduling

fun interface ScheduleCallback {
    fun onSchedule(error: Exception?)
}
