package org.galsavik.meet.planmeeting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.galsavik.meet.planmeeting.model.MeetingDetailsData
import org.galsavik.meet.planmeeting.model.MeetingRecording

/*
 * The rows of the meeting info dialog's list (MeetingInfoScreenContent): the offline and
 * restricted banners, the meeting card with its actions (decline among them), and the
 * participants with recordings.
 */

@Composable
internal fun LazyItemScope.NetworkStatusItem(isNetworkAvailable: Boolean, meetingDetailsData: MeetingDetailsData) {
    ReconnectingItemContent(isNetworkAvailable, meetingDetailsData).invoke(this)
}

@Composable
internal fun LazyItemScope.DeclineItem(
    meetingDetailsData: MeetingDetailsData,
    ownerId: String,
    isDeclineEnabled: Boolean,
    fragment: MeetingInfoDialogFragment
) {
    MeetingInfoCardItemContent(meetingDetailsData, ownerId, isDeclineEnabled, fragment).invoke(this)
}

@Composable
internal fun LazyItemScope.RecordingsItem(
    meetingDetailsData: MeetingDetailsData,
    ownerId: String,
    meetingRecordings: List<MeetingRecording>,
    isDeclineEnabled: Boolean,
    fragment: MeetingInfoDialogFragment
) {
    ParticipantsAndRecordingsItemContent(meetingDetailsData, ownerId, meetingRecordings, isDeclineEnabled, fragment).invoke(this)
}
