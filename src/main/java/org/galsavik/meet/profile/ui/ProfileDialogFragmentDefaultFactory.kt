/*
 * Picks the ViewModelProvider.Factory for a fragment's view models by resolving a lazily supplied
 * ViewModelStoreOwner on each call. It uses that owner's default factory when the owner offers
 * one, and otherwise the fragment's own default factory.
 */
package org.galsavik.meet.profile.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ProfileDialogFragmentDefaultFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    public operator override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value here, not in the constructor, defers creating or looking up the
        // owner until a factory is first requested.
        val owner = ownerDelegate.value
        val defaultViewModelProviderFactoryNullable =
            (if ((owner is HasDefaultViewModelProviderFactory))
                owner.defaultViewModelProviderFactory
            else
                null)
        // This is null only when the owner does not implement HasDefaultViewModelProviderFactory,
        // so that case falls back to the fragment.
        val defaultViewModelProviderFactory =
            (if ((defaultViewModelProviderFactoryNullable != null))
                defaultViewModelProviderFactoryNullable
            else
                fragment.defaultViewModelProviderFactory)
        return defaultViewModelProviderFactory
    }
}
