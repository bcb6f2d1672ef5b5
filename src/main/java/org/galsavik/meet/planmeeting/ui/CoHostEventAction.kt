/*
 * A no-argument callback that gives the fragment's plan-meeting view model a newly built
 * CoHostEvent.
 */
package org.galsavik.meet.planmeeting.ui

import org.galsavik.meet.planmeeting.viewModel.CoHostEvent

/**
 * Resets `planMeetingViewModel.coHostEvent` to a fresh `CoHostEvent()` instance.
 */
internal class CoHostEventAction(
    private val fragment: MeetingInfoDialogFragment,
) : () -> Unit {
    override fun invoke() {
        // A new instance is made on every call, so no event object is shared between calls.
        fragment.planMeetingViewModel.setCoHostEvent(CoHostEvent())
    }
}
