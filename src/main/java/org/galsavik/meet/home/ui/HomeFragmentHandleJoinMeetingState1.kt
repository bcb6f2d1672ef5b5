/*
 * Callback that tells the join-meeting view model its start-meeting event has been consumed.
 */
package org.galsavik.meet.home.ui

import org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel

private class HomeFragmentHandleJoinMeetingState1(private val viewModel: JoinMeetingViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.onConsumedStartMeeting()
    }
}
