/*
 * Supplies a ViewModelProvider.Factory when invoked. Reading the lazy owner is deferred to that
 * call, and the owner's default factory is used if it has one. Otherwise the given fragment's
 * default factory is used.
 */
package org.galsavik.meet.contacts.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsFactoryProvider(private val thisViewModels: Fragment,
                                private val ownerDelegate: Lazy<ViewModelStoreOwner>)
    : () -> ViewModelProvider.Factory
{
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
