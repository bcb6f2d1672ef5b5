/*
 * Returns, on every call, the same Fragment it was built with.
 */
package org.galsavik.meet.contacts.ui.fragment

import androidx.fragment.app.Fragment

class RecentCallHistoryFragmentFragmentGetter(private val thisViewModels: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
