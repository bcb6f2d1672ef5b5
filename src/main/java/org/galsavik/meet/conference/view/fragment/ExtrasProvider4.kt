/*
 * Supplies CreationExtras for a ViewModel lookup from an optional producer or a lazy store owner.
 */
package org.galsavik.meet.conference.view.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProvider4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    // Prefers the producer's extras, then the owner's defaults, then empty extras.
    override fun invoke(): CreationExtras {
        // The producer's result is non-null, so the fallback runs only when extrasProducer itself
        // is null.
        return extrasProducer?.invoke() ?: run {
            // The first read resolves the lazy owner, and later calls reuse it.
            val owner = ownerDelegate.value
            val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
            hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
