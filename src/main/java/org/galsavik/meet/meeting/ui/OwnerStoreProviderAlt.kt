/*
 * Returns the lazily resolved owner's ViewModelStore in one expression, matching
 * OwnerStoreProvider.
 */
package org.galsavik.meet.meeting.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProviderAlt(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
