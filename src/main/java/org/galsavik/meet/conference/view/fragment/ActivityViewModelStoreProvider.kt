/*
 * Hands out the host activity's ViewModelStore, so ViewModels are shared with the activity; throws
 * when the fragment is detached.
 */
package org.galsavik.meet.conference.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
