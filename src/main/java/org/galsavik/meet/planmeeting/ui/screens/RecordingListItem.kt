/*
 * Renders one meeting recording as a lazy list item, chosen by index from the UI state's
 * recordings. Clicks go to the helper and more-options go to the view model.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import org.galsavik.meet.planmeeting.ui.helper.MeetingInfoHelper
import org.galsavik.meet.planmeeting.viewModel.MeetingInfoUiState
import org.galsavik.meet.planmeeting.viewModel.MeetingInfoViewModel

@Composable
fun LazyItemScope.RecordingListItem(
    index: Int,
    uiState: MeetingInfoUiState,
    meetingInfoHelper: MeetingInfoHelper,
    meetingInfoViewModel: MeetingInfoViewModel
) {

    // index must be a valid position in uiState.meetingRecordings, or the lookup throws; both plan
    // flags pass through unchanged from the UI state.
    MeetingRecordingItem(
        recording = uiState.meetingRecordings[index],  // Pass the recording item
        onRecordingClick = meetingInfoHelper::onRecordingClick,
        onMoreOptionClick = meetingInfoViewModel::setRecordMeetingDialog,
        isUpgradePlanAvailable = uiState.isUpgradePlanAvailable,
        isFreeTierUser = uiState.isFreeTierUser
    )

}
