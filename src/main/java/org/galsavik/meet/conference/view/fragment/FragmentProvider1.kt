/*
 * Returns the same fragment it was built with on every call.
 */
package org.galsavik.meet.conference.view.fragment

import androidx.fragment.app.Fragment

class FragmentProvider1(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
