/*
 * Builds the CreationExtras handed to ViewModel creation when the owner comes from a Lazy and
 * extras may be given explicitly.
 */
package org.galsavik.meet.chat.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ChatMainFragmentSpecialViewModelsDefault24(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * Fallback order: producer result, then the owner's default extras if it implements
     * HasDefaultViewModelProviderFactory, then CreationExtras.Empty; the owner is only resolved
     * without a producer.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
