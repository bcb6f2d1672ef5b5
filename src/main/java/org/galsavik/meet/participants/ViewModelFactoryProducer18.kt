/*
 * Returns the host activity's default view-model factory; requireActivity throws if the fragment
 * is not attached.
 */
package org.galsavik.meet.participants

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer18(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
