/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call forces the Lazy to
 * compute that owner.
 */
package org.galsavik.meet.schedule.view.activity

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class WaitingRoomViewModelStore3(private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    () -> ViewModelStore {
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
