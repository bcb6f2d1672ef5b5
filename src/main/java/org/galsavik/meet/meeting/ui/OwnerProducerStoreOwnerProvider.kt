/*
 * Forwards each invocation to ownerProducer and returns the owner it yields at that moment.
 */
package org.galsavik.meet.meeting.ui

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerStoreOwnerProvider(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
