/*
 * Runs the wrapped producer and casts its result to a ViewModelStoreOwner.
 */
package org.galsavik.meet.meeting.ui

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: Function0<*>) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
