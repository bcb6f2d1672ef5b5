/*
 * Returns the ViewModelStore of the owner, resolving the lazy owner delegate if that has not
 * happened yet.
 */
package org.galsavik.meet.meeting.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
