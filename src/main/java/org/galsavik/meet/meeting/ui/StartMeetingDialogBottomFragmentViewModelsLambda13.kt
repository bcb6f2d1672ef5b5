/*
 * Gives the ViewModelStore of the owner held by the lazy delegate, which resolves that owner on
 * its first call.
 */
package org.galsavik.meet.meeting.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class StartMeetingDialogBottomFragmentViewModelsLambda13(private val `$ownerDelegate`: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return `$ownerDelegate`.value.viewModelStore
    }
}
