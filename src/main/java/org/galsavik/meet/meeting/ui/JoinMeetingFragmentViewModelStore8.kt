/*
 * Function object that resolves the lazy owner and returns its ViewModelStore, so the store is
 * looked up only when asked for.
 */
package org.galsavik.meet.meeting.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class JoinMeetingFragmentViewModelStore8(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
