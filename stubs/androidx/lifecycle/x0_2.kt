// Stand-in for androidx ViewModel (renamed lifecycle.x0_2).
package androidx.lifecycle

abstract class x0_2 {
    protected open fun onCleared() {
    }

    /**
     * Only calls onCleared; androidx's clear also closes the view model's added closeables.
     */
    fun `clear$lifecycle_viewmodel`() = onCleared()
}
