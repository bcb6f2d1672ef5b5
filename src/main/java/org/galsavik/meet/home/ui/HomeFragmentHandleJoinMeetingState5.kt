/*
 * Callback that tells the join-meeting view model its add-transfer-call event has been consumed.
 */
package org.galsavik.meet.home.ui

import org.galsavik.meet.meeting.viewmodels.JoinMeetingViewModel

private class HomeFragmentHandleJoinMeetingState5(private val viewModel: JoinMeetingViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.onConsumedAddTransferCall()
    }
}
