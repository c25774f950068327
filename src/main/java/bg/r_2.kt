/*
 * Reports the end of one export to the helper. Completion counts as success only when the output's
 * length is at most maxBytes, and an error always counts as failure.
 */
package bg

import app.util.MultiTaskHelper
import java.io.File
import z4.l1_2

/**
 * The app's Transformer listener for one clip export: it ends the export through [helper], and an output over
 * [maxBytes] counts as a failure.
 */
class r_2(private val helper: MultiTaskHelper, private val output: File, private val maxBytes: Long) : l1_2.Listener {
    override fun onCompleted() = helper.finishExport(output.length() <= maxBytes)

    override fun onError(error: Exception) = helper.finishExport(false)
}
