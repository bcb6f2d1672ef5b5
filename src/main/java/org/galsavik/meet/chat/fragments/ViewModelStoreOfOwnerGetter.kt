/*
 * Returns the ViewModelStore of the lazily resolved owner, and the first invoke triggers the
 * owner's creation through the Lazy.
 */
package org.galsavik.meet.chat.fragments

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOfOwnerGetter(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
