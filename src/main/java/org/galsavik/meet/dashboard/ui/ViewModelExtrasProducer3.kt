/*
 * Yields CreationExtras for a view model: the given producer's output if present, otherwise the
 * owner's defaults, otherwise CreationExtras.Empty.
 */
package org.galsavik.meet.dashboard.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProducer3(var extrasProducer: (() -> CreationExtras)?, var ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras{
    override fun invoke(): CreationExtras {
        // A single read of the mutable property; the lazy owner is resolved only if no producer is
        // present.
        val extrasProducer = extrasProducer
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
