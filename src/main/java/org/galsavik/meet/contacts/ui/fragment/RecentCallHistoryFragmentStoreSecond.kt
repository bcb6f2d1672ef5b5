/*
 * Returns the view model store of the owner held in ownerDelegate, whose first read resolves that
 * lazy owner.
 */
package org.galsavik.meet.contacts.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RecentCallHistoryFragmentStoreSecond(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
