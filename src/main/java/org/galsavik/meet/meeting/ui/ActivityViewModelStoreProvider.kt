/*
 * Returns the host activity's ViewModelStore, which scopes ViewModels to the activity; it throws
 * if the fragment is detached.
 */
package org.galsavik.meet.meeting.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
