/*
 * Works out the CreationExtras for creating the view model from an optional producer and the owner
 * held by the lazy delegate.
 */
package org.galsavik.meet.meeting.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class StartMeetingDialogBottomFragmentViewModelsLambda4(private val `$extrasProducer`: Function0<CreationExtras>?, private val `$ownerDelegate`: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    // Produced extras first, then the owner's default extras, then empty extras.
    override fun invoke(): CreationExtras {
        var cr : CreationExtras? = null
        // A null producer means the owner's defaults are the only source consulted.
        if (`$extrasProducer`!=null) {
            cr =  `$extrasProducer`.invoke()
            // The lazy owner is read only if the producer returned null, so a non-null producer
            // result avoids resolving it.
            return if (cr!=null) cr else `$ownerDelegate`.value.let {
                            o -> if (o is HasDefaultViewModelProviderFactory) o.defaultViewModelCreationExtras else CreationExtras.Empty
                            };
        } else {
            // An owner lacking HasDefaultViewModelProviderFactory has no default extras, and
            // CreationExtras.Empty is returned instead.
            cr = `$ownerDelegate`.value.let {
                o -> if (o is HasDefaultViewModelProviderFactory) o.defaultViewModelCreationExtras else CreationExtras.Empty
                };
                return cr
        }
    }
}
