/*
 * Supplies the ViewModelProvider.Factory for a lazily resolved owner: the owner's default factory
 * when it has one, otherwise the fragment's default factory. Reading ownerDelegate.value here
 * creates the owner on the first call.
 */
package org.galsavik.meet.meeting.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsFactoryProducer<A : ViewModelStoreOwner>(
    public val fragment: Fragment,
    public val ownerDelegate: Lazy<A>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }
}
