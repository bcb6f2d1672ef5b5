/*
 * Gives the lazily resolved owner's ViewModelStore; the owner is produced on the first read of
 * value and reused afterward.
 */
package org.galsavik.meet.dashboard.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer3(private var ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
