/*
 * Returns the owner's view model store, resolving the lazy delegate on the first call.
 */
package org.galsavik.meet.chat.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda8(private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>) :
    (() -> ViewModelStore) {
    public override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
