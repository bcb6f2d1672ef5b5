/*
 * Forwards each invocation to the wrapped producer, returning whatever ViewModelStoreOwner it
 * yields.
 */
package org.galsavik.meet.meeting.ui

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
