/*
 * Picks the CreationExtras to use, in order of preference.
 */
package org.galsavik.meet.planmeeting.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class MeetingInfoDialogFragmentViewModelDefault14(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * Producer extras win when non-null; otherwise the owner's default extras; otherwise
     * CreationExtras.Empty.
     */
    override operator fun invoke(): CreationExtras {
        val ownerProducer: Function0<CreationExtras?>? = extrasProducer
        // A null producer and a producer that returns null both fall through to the owner.
        val extras: CreationExtras? = ownerProducer?.invoke()
        if (extras != null) {
            return extras
        } else {
            // The owner is resolved only here, so a non-null producer result never forces the
            // Lazy.
            return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
