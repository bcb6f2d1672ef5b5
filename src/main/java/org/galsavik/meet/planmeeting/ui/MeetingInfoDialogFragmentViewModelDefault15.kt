/*
 * Chooses the ViewModelProvider.Factory for a view model.
 */
package org.galsavik.meet.planmeeting.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class MeetingInfoDialogFragmentViewModelDefault15(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    /**
     * Uses the owner's default factory when the owner implements
     * HasDefaultViewModelProviderFactory, else the fragment's own default factory.
     */
    override operator fun invoke(): ViewModelProvider.Factory {
        val factory: ViewModelProvider.Factory?
        if ((ownerDelegate.value as? HasDefaultViewModelProviderFactory) != null) {
            factory =
                (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } else {
            factory = null
        }
        // Reached with null whenever the owner lacks that interface, e.g. a plain
        // ViewModelStoreOwner.
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
