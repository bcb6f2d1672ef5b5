/*
 * Supplies the CreationExtras for a ViewModel request whose store owner is resolved lazily,
 * preferring an explicitly given extras producer.
 */
package org.galsavik.meet.chat.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ChatMainFragmentSpecialViewModelsDefault19(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * A non-null producer wins and leaves the lazy owner untouched; otherwise the owner's default
     * extras apply if it has a default factory, else CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
