// Stand-in for the Transformer's listener event (R8 lambda class): tells one listener the export failed.
package remote

import z4.l1_2

class NotifyTask(
    @JvmField val transformer: l1_2,
    @JvmField val exportResult: l1_2.ExportResult,
    @JvmField val exportException: ExportException
) : (l1_2.Listener) -> Unit {
    override fun invoke(listener: l1_2.Listener) = listener.onError(exportException)
}
