package org.galsavik.meet.meeting.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Extras are resolved only when invoked. The owner is created only if extrasProducer is absent or
 * returns null, and CreationExtras.Empty covers owners without defaults.
 */
internal class ViewModelsExtrasProducer<out A : ViewModelStoreOwner>(
    private val extrasProducer: (() -> CreationExtras)?,
    val ownerDelegate: Lazy<A>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factory = extrasProducer?.invoke() // Use the provided creation extras lambda, if available
        return factory ?: ownerDelegate.value.let {
            // If no creation extras lambda is provided or it returns null,
            // use the owner's default creation extras
            (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
