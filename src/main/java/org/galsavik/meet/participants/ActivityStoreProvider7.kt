/*
 * Hands back the host activity's ViewModelStore, so ViewModels obtained through it are
 * activity-scoped.
 */
package org.galsavik.meet.participants

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider7(
    private val fragment: Fragment
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
