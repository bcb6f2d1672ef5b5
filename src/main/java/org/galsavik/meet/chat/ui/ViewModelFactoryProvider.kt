/*
 * Chooses the ViewModel factory for an owner that is resolved lazily.
 */
package org.galsavik.meet.chat.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerDelegate.value resolves the owner. Its default factory is used if it offers
     * one; otherwise the fragment's default factory is used, so an owner that is only a
     * ViewModelStoreOwner still works.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = ownerDelegate.value
        val factory = storeOwner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
