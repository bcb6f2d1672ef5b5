package org.galsavik.meet.planmeeting.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the lazily resolved owner.
 */
class StoreProvider13(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * The owner is resolved on first read only, then reused.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
