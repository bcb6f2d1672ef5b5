/*
 * Reads the ViewModelStore from a lazily resolved owner.
 */
package org.galsavik.meet.planmeeting.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class MeetingInfoDialogFragmentViewModelDefault8(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * The first invoke forces the Lazy, so the owner must be obtainable by then.
     */
    override operator fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
