/*
 * Supplies creation extras for a view model lookup: the given producer's extras first, else the
 * owner's default extras, else an empty set.
 */
package org.galsavik.meet.contacts.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class RecentCallHistoryFragmentExtrasSecond(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The fallback runs only when extrasProducer is null, and only then is the lazy owner
        // resolved.
        return extrasProducer?.invoke()
            ?: (if (ownerDelegate.value is HasDefaultViewModelProviderFactory) (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else CreationExtras.Empty)
    }
}
