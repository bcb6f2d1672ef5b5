/*
 * Supplies CreationExtras on demand: an explicit extrasProducer wins, otherwise the owner's
 * default extras if it implements HasDefaultViewModelProviderFactory, else CreationExtras.Empty.
 */
package org.galsavik.meet.chat.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ChatMainFragmentExtras4(
    val extrasProducer: (() -> CreationExtras)?,
    val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) :
    Function0<CreationExtras> {
    /**
     * ownerDelegate.value is read only when extrasProducer is null, so the lazy owner is created
     * here on first use only in that case.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
