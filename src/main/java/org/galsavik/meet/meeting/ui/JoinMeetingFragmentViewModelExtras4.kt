/*
 * Function object that gives the creation extras for a lazily resolved ViewModel: an explicit
 * producer is used when one is given, otherwise the owner's defaults.
 */
package org.galsavik.meet.meeting.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class JoinMeetingFragmentViewModelExtras4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Copying the nullable property into a local lets the compiler smart-cast it to non-null
        // for the call.
        val stableExtrasProducer = extrasProducer
        if (stableExtrasProducer != null) {
            return stableExtrasProducer()
        }
        // Reading value forces the lazy owner to resolve; an owner without default extras yields
        // CreationExtras.Empty.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
