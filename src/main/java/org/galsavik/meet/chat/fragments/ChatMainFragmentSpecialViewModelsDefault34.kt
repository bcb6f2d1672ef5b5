/*
 * Provides the CreationExtras for a ViewModel request, from an explicit producer or from a lazily
 * resolved owner's defaults.
 */
package org.galsavik.meet.chat.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ChatMainFragmentSpecialViewModelsDefault34(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * Order: a non-null producer's extras first, then the owner's default extras if it has a
     * default factory, otherwise CreationExtras.Empty; a producer skips resolving the owner.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
