/*
 * Zero-argument function that returns the fragment supplied at construction.
 */
package org.galsavik.meet.planmeeting.ui

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
