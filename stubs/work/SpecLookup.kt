// Stand-in for WorkManager Processor's lookup transaction: collects a spec's tags and returns the spec.
package work

import model.WorkSpecRecord
import java.util.concurrent.Callable

class SpecLookup(
    @JvmField val processor: WorkProcessor,
    @JvmField val tags: ArrayList<String>,
    @JvmField val workSpecId: String,
    @JvmField val kind: Int
) : Callable<WorkSpecRecord?> {
    override fun call(): WorkSpecRecord? {
        val spec = processor.database.workSpecs[workSpecId] ?: return null
        tags.addAll(spec.tags)
        return spec
    }
}
