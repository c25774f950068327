// Stand-in for the Transformer's listener event (R8 lambda class): tells one listener the export failed.
package remote

import z4.l1_2

class NotifyTask(
    @JvmField val controller: RemoteController,
    @JvmField val snapshot: l1_2.ExportResult,
    @JvmField val result: CommandResult
) : (l1_2.Listener) -> Unit {
    override fun invoke(listener: l1_2.Listener) = listener.onError(result)
}
