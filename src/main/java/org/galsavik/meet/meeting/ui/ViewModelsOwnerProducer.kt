/*
 * Calls ownerProducer afresh on each invoke and returns its result as a plain ViewModelStoreOwner.
 */
package org.galsavik.meet.meeting.ui

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProducer<out T: ViewModelStoreOwner>(
    val ownerProducer: () -> T
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}
