/*
 * Renders the participants list item. It picks between a combined participants-and-recordings
 * section and a participants-only section, based on the meeting details and the recordings list.
 * MeetingInfoUiHelper works out the host id and whether the owner is the host. Each invite, add
 * and option callback goes back to the fragment, which also supplies the upgrade-plan and
 * free-tier flags from its shared preferences.
 */
package org.galsavik.meet.planmeeting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.galsavik.meet.planmeeting.model.MeetingDetailsData
import org.galsavik.meet.planmeeting.model.MeetingRecording
import org.galsavik.meet.planmeeting.ui.screens.ParticipantsAndRecordingsSection
import org.galsavik.meet.planmeeting.ui.screens.ParticipantsSection
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace

/**
 * Shows participants together with recordings once the meeting is no longer active and
 * recordings exist, otherwise the participants section alone.
 */
internal class ParticipantsAndRecordingsItemContent(
    private val meetingDetailsData: MeetingDetailsData,
    private val ownerId: String,
    private val meetingRecordings: List<MeetingRecording>,
    private val isDeclineEnabled: Boolean,
    private val fragment: MeetingInfoDialogFragment,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        VerticalSpace(18)
        val details = meetingDetailsData.meetingDetails
        // Worked out once here, before the branch, so both sections get the same host id.
        val hostId = MeetingInfoUiHelper.hostId(details)
        val userIsHost = MeetingInfoUiHelper.isHost(details, ownerId)
        // Recordings appear only when both conditions hold: the helper says the meeting is not
        // active, and the list has at least one entry. For example, an ended meeting with zero
        // recordings falls through to ParticipantsSection, and so does an active meeting with
        // three.
        if (!MeetingInfoUiHelper.isMeetingActive(details) && meetingRecordings.isNotEmpty()) {
            ParticipantsAndRecordingsSection(
                participants = meetingDetailsData.meetingDetails.participants,
                recordings = meetingRecordings,
                hostId = hostId,
                ownerId = ownerId,
                isHost = userIsHost,
                onInviteMore = { fragment.inviteMoreFlow() },
                onParticipantMoreOptionClick = fragment::onMoreOptionClick,
                onRecordingClick = fragment::onClick,
                onRecordingMoreOptionClick = fragment::onMoreOptionClick,
                isUpgradePlanAvailable = fragment.sharedPreferencesManager.isUpgradePlanAvailable(),
                isFreeTierUser = fragment.sharedPreferencesManager.getIsFreeTierUser,
            )
        } else {
            // Only this branch takes isDeclineEnabled and an add-participants callback. Only the
            // other branch takes the upgrade-plan and free-tier flags.
            ParticipantsSection(
                participants = meetingDetailsData.meetingDetails.participants,
                hostId = hostId,
                isDeclineEnabled = isDeclineEnabled,
                isHost = MeetingInfoUiHelper.isHost(details, ownerId),
                ownerId = ownerId,
                onAddParticipants = { fragment.addSelectedParticipant(it) },
                onInviteMore = { fragment.inviteMoreFlow() },
                onParticipantOptionClick = fragment::onMoreOptionClick,
            )
        }
    }
}
