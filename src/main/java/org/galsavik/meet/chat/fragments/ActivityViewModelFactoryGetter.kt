/*
 * Returns the host activity's default ViewModel factory, and requireActivity throws if the
 * fragment is not attached when this is invoked.
 */
package org.galsavik.meet.chat.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
