/*
 * Yields the ViewModelStore of the lazily created owner, reading ownerDelegate.value on each call
 * so the owner is created on first use.
 */
package org.galsavik.meet.chat.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ChatMainFragmentViewModelStore43(val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
