// Stand-in for androidx.fragment's SpecialEffectsController.Operation (renamed l1_2).
package androidx.fragment.app

class l1_2 {
    /** Effects still running; the operation is complete once the last one is reported. */
    val effects = LinkedHashSet<f_2>()
    var isComplete = false
        private set

    /** completeEffect. */
    fun c(effect: f_2) {
        if (effects.remove(effect) && effects.isEmpty()) {
            isComplete = true
        }
    }
}
