/*
 * Calls the owner producer and casts whatever it returns to ViewModelStoreOwner, which throws
 * ClassCastException for any other type.
 */
package org.galsavik.meet.meeting.ui

import androidx.lifecycle.ViewModelStoreOwner

internal class StartMeetingDialogBottomFragmentViewModelsLambda2(private val `$ownerProducer`: Function0<Any>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return `$ownerProducer`.invoke() as ViewModelStoreOwner
    }
}
