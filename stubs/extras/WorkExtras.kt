// Stand-in for WorkManager's WorkerParameters.RuntimeExtras.
package extras

class WorkExtras
