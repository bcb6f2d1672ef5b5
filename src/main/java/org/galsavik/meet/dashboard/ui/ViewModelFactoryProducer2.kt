/*
 * Picks a ViewModelProvider.Factory: the owner's default factory if the lazily resolved owner
 * offers one, else the fragment's default factory.
 */
package org.galsavik.meet.dashboard.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProducer2(var fragment: Fragment, var ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        // The first read of value resolves the lazy owner; later calls reuse that owner.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
