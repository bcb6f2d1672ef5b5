/*
 * Returns the host activity's default ViewModel factory on each call, so it throws if the fragment
 * is detached.
 */
package org.galsavik.meet.conference.controls

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FactoryProvider24(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
