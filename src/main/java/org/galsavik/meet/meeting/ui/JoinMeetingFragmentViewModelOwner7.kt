/*
 * Function object that forwards each call to the wrapped owner producer and returns its result.
 */
package org.galsavik.meet.meeting.ui

import androidx.lifecycle.ViewModelStoreOwner

class JoinMeetingFragmentViewModelOwner7(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
