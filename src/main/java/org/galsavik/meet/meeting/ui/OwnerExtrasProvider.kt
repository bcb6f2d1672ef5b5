/*
 * Resolves ViewModel creation extras for a lazily obtained owner in this order: the producer's
 * extras, then the owner's defaults, then empty extras.
 */
package org.galsavik.meet.meeting.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val creationExtras = extrasProducer?.invoke() ?: run {
            // Owners that lack HasDefaultViewModelProviderFactory cast to null here, so the result
            // becomes CreationExtras.Empty.
            val hasDefaultViewModelProviderFactory = ownerDelegate.value as? HasDefaultViewModelProviderFactory
            hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
        return creationExtras
    }
}
