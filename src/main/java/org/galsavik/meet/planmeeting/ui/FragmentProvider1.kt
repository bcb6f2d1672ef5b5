package org.galsavik.meet.planmeeting.ui

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment whose view models are requested.
 */
class FragmentProvider1(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment on every call.
     */
    override fun invoke(): Fragment = fragment
}
