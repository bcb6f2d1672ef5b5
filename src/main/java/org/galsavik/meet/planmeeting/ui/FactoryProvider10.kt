/*
 * Serves as the factory lambda of a view model request, choosing a ViewModelProvider.Factory when
 * invoked rather than at construction.
 */
package org.galsavik.meet.planmeeting.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default factory, falling back to the fragment's default factory.
 */
class FactoryProvider10(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } else {
            // Reached only for an owner lacking HasDefaultViewModelProviderFactory, so the factory
            // then comes from fragment, not from the owner.
            fragment.defaultViewModelProviderFactory
        }
    }
}
