/*
 * Wraps a fragment as a function that always returns that same fragment.
 */
package org.galsavik.meet.meeting.ui

import androidx.fragment.app.Fragment

class FragmentSelfProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
