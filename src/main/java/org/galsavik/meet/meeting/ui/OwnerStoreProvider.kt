/*
 * Returns the ViewModelStore of the lazily resolved owner; the first invocation triggers the lazy
 * initialization of that owner.
 */
package org.galsavik.meet.meeting.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}
