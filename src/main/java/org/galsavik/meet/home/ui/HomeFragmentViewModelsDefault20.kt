/*
 * Gives the view model factory: the lazily resolved owner's default factory when it implements
 * HasDefaultViewModelProviderFactory, else the fragment's own.
 */
package org.galsavik.meet.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.jetbrains.annotations.NotNull

public class HomeFragmentViewModelsDefault20(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {

    @NotNull
    override fun invoke(): ViewModelProvider.Factory {
        // Accessing value initializes the lazy owner once, and every later call sees that same
        // owner.
        val owner = ownerDelegate.value

        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelProviderFactory
        }

        return thisViewModels.defaultViewModelProviderFactory;
    }
}
