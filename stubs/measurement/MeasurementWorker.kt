// Stand-in for Google Analytics' service-side worker: its service and the scheduler it posts to.
package measurement

class MeasurementWorker(@JvmField val service: MeasurementService?, private val workerScheduler: MeasurementService.Scheduler) {
    fun scheduler(): MeasurementService.Scheduler = workerScheduler
}
