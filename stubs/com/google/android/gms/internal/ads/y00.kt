// Stand-in for an R8-merged class (y00): WorkManager's WorkerWrapper.Builder and a UMP Provider (zzb).
package com.google.android.gms.internal.ads

import android.content.Context
import com.google.android.gms.internal.consent_sdk.b7_2
import androidx.work.impl.WorkDatabase
import extras.WorkExtras
import model.WorkSpecRecord
import work.WorkProcessor

class y00 : b7_2 {
    lateinit var context: Context
    lateinit var configuration: p6.b_2
    lateinit var taskExecutor: WorkProcessor.TaskExecutor
    lateinit var processor: WorkProcessor
    lateinit var database: WorkDatabase
    lateinit var spec: WorkSpecRecord
    lateinit var tags: List<String>

    /** The runtime extras. */
    @JvmField
    var U: WorkExtras? = null

    constructor(
        context: Context,
        configuration: p6.b_2,
        taskExecutor: WorkProcessor.TaskExecutor,
        processor: WorkProcessor,
        database: WorkDatabase,
        spec: WorkSpecRecord,
        tags: List<String>
    ) {
        this.context = context
        this.configuration = configuration
        this.taskExecutor = taskExecutor
        this.processor = processor
        this.database = database
        this.spec = spec
        this.tags = tags
    }

    /** The UMP Provider role: provides [provided]. */
    constructor(provided: Any?) {
        this.provided = provided
    }

    private var provided: Any? = null

    override fun zzb(): Any? = provided
}
