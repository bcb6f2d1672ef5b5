/*
 * Returns the fragment it was built with on every call, exactly as FragmentSelfProvider does.
 */
package org.galsavik.meet.meeting.ui

import androidx.fragment.app.Fragment

class FragmentSelfProviderAlt(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
