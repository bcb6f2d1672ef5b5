/*
 * Resolves the ViewModelProvider.Factory on each invocation, choosing in the same way as
 * DefaultFactoryProvider.
 */
package org.galsavik.meet.chat.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FallbackFactoryProvider(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner is read first, on every call, so a Lazy that fails to create it throws here
        // before any fallback is tried.
        val ownerProducer = ownerDelegate.value

        // owner's default factory, else the fragment's own
        return (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
