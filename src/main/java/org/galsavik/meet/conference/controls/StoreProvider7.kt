/*
 * Returns the host activity's ViewModelStore, so ViewModels looked up through it are scoped to the
 * activity.
 */
package org.galsavik.meet.conference.controls

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class StoreProvider7(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
