/*
 * Produces the CreationExtras for a ViewModel lookup, combining an optional explicit producer with
 * a lazily resolved store owner.
 */
package org.galsavik.meet.chat.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ChatMainFragmentSpecialViewModelsDefault29(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * With a producer, its extras are returned and ownerDelegate is never read; without one, the
     * owner's default extras or CreationExtras.Empty are returned.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
