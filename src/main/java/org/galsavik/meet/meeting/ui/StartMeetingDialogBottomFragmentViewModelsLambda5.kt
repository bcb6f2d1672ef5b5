/*
 * Selects the ViewModelProvider.Factory depending on the type of the owner that the lazy delegate
 * resolves.
 */
package org.galsavik.meet.meeting.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class StartMeetingDialogBottomFragmentViewModelsLambda5(private val `$this_viewModels`: Fragment, private val `$ownerDelegate`: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    // The owner's default factory, falling back to the fragment's own.
    override fun invoke(): ViewModelProvider.Factory {
        // Accessing value resolves the owner once, and repeat calls get the same instance.
        return `$ownerDelegate`.value.let {
            // Owners without HasDefaultViewModelProviderFactory fall through to the fragment's
            // defaultViewModelProviderFactory.
            o -> if (o is HasDefaultViewModelProviderFactory) o.defaultViewModelProviderFactory else `$this_viewModels`.defaultViewModelProviderFactory
            }
    }
}
