/*
 * Forwards each call to the wrapped producer and returns whatever ViewModelStoreOwner it yields,
 * unchanged.
 */
package org.galsavik.meet.schedule.view.activity

import androidx.lifecycle.ViewModelStoreOwner

internal class WaitingRoomViewModelOwner2(private val ownerProducer: () -> ViewModelStoreOwner): ()
    -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
