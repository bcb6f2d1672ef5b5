/*
 * Behaves like OwnerProducerStoreOwnerProvider, delegating each call to ownerProducer without
 * caching the result.
 */
package org.galsavik.meet.meeting.ui

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerStoreOwnerProviderAlt(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
