/*
 * Builds the meeting info card as one lazy list item. It shows a reconnecting banner when offline
 * and a restricted-meeting notice, then a 12-unit gap, then the card itself, fed from the UI
 * state.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.galsavik.meet.lite.R

import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace

import org.galsavik.meet.libraries.compose_core_ui.compose.ReconnectingView
import org.galsavik.meet.planmeeting.ui.MeetingInfoUiHelper
import org.galsavik.meet.planmeeting.ui.helper.MeetingInfoHelper
import org.galsavik.meet.planmeeting.viewModel.MeetingInfoUiState

@Composable
fun LazyItemScope.MeetingInfoCardItem(
    uiState: MeetingInfoUiState,
    meetingInfoHelper: MeetingInfoHelper
) {
    // The two banner checks are independent, so an offline restricted meeting shows both, stacked
    // above the spacer.
    if (!uiState.hasInternetConnection) {
        ReconnectingView(reconnectingText = stringResource(R.string.reconnecting))
    }
    if (MeetingInfoUiHelper.isRestricted(uiState.meetingDetails)) {
        RestrictedMeetingView()
    }

    VerticalSpace(12)

    // Actions from the card go to the helper's onMeetingAction through a method reference.
    MeetingInfoCard(
        meetingDetails = uiState.meetingDetails,
        ownerId = uiState.ownerId,
        isDeclineEnabled = uiState.isDeclineEnabled,
        actualStartDate = uiState.meetingActualStartDate,
        onMeetingAction = meetingInfoHelper::onMeetingAction
    )
}
