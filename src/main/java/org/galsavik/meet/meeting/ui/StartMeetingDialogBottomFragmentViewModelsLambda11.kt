package org.galsavik.meet.meeting.ui

import androidx.fragment.app.Fragment

/**
 * Returns the fragment it was built with, unchanged, on every call.
 */
internal class StartMeetingDialogBottomFragmentViewModelsLambda11(private val `$this_viewModels`: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return `$this_viewModels`
    }
}
