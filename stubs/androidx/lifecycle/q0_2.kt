// Stand-in for androidx LegacySavedStateHandleController (renamed lifecycle.q0_2) and VIEW_MODEL_KEY (e).
package androidx.lifecycle

object q0_2 {
    /** The CreationExtras key of the view model's key. */
    @JvmField
    val e = Any()

    /** attachHandleIfNeeded: saved-state handles are not kept, so a view model has none to attach. */
    @JvmStatic
    fun a(viewModel: x0_2?, registry: Any?, lifecycle: Any) {
    }
}
