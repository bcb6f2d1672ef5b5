/*
 * Function object that hands back the fragment it was built with, unchanged.
 */
package org.galsavik.meet.meeting.ui

import androidx.fragment.app.Fragment

class JoinMeetingFragmentFragmentOwner6(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
