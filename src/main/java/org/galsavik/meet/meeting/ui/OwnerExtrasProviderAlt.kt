/*
 * Resolves creation extras in the same order as OwnerExtrasProvider: producer, then owner
 * defaults, then empty.
 */
package org.galsavik.meet.meeting.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProviderAlt(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Returns at once when a producer exists and yields extras, and the lazy owner is then
        // never read.
        extrasProducer?.invoke()?.let { return it }
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
