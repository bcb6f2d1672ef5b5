/*
 * Returns the ViewModelStore of the lazily resolved owner, and the first invoke triggers the
 * owner's creation through the Lazy.
 */
package org.galsavik.meet.chat.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

  class ViewModelStoreOfOwnerGetterAlt(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
