/*
 * Gives a fragment the host activity's default ViewModel factory, looked up on each call.
 */
package org.galsavik.meet.participants

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider9(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    /**
     * requireActivity throws if the fragment has no activity yet.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
