/*
 * Shows a modal bottom sheet of actions on one meeting participant: view profile, make or remove
 * co-host, and remove participant. The public composable owns the sheet state and a coroutine
 * scope. It hands the content a callback that wraps each action, so every row first animates the
 * sheet away, then tells the helper to close the dialog, then runs its own action. All work goes
 * through the nullable helper, so with no helper the rows close nothing and do nothing.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.galsavik.meet.lite.R
import kotlinx.coroutines.launch
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.planmeeting.ui.helper.MeetingInfoHelper
import org.galsavik.meet.schedule.model.Participants

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MeetingParticipantOptionBottomSheet(
    participant: Participants,
    isHost: Boolean,
    isMeetingEnded: Boolean,
    helper: MeetingInfoHelper?,
) {
    // With partial expansion allowed, the sheet can rest at half height before being dragged fully
    // open.
    val modalSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false,
    )
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = {
            helper?.closeParticipantOptionBottomDialog()
        },
        sheetState = modalSheetState,
        shape = BottomSheetDefaults.HiddenShape,
        containerColor = Color.White
    ) {
        MeetingParticipantOptionContent(participant, isHost, isMeetingEnded, helper) { event ->
            // Hide the sheet first, then close the dialog and run the chosen action
            scope.launch {
                modalSheetState.hide()
            }.invokeOnCompletion {
                helper?.closeParticipantOptionBottomDialog()
                event()
            }
        }
    }
}

@Composable
private fun MeetingParticipantOptionContent(
    participants: Participants,
    isHost: Boolean,
    isMeetingEnded: Boolean,
    helper: MeetingInfoHelper?,
    onInvokeEvent: ((() -> Unit) -> Unit)
) {
    // True only when the viewer is host and the meeting has not ended. For example, isHost = true
    // with an ended meeting gives false, which hides both management rows.
    val isHostOrCohost = isHost && !isMeetingEnded
    // A null userId does not count here; only an empty string does. So userId = null with name
    // "Ana" gives false, and the profile row stays visible.
    val shouldHandleOptions =
        participants.userId?.isEmpty() == true || participants.name.isEmpty()
    // Exact, case-sensitive match on the status string.
    val isDeclined = participants.status == "declined"

    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        if (shouldHandleOptions.not()) {
            MeetingInfoBottomSheetText(
                modifier = Modifier.testId("labelViewProfile"),
                textResId = R.string.view_profile,
                onClick = {
                    onInvokeEvent {
                        helper?.launchUserProfileScreen(participants)
                    }
                },
            )
        }
        // The host participant never gets this row, so the host's own role cannot be toggled.
        if (isHostOrCohost &&
            shouldHandleOptions.not() &&
            isDeclined.not() &&
            participants.isHost != true
        ) {
            MeetingInfoBottomSheetText(
                modifier = Modifier.testId("labelMakeCoHost"),
                textResId = if (participants.isCoHost == true) {
                    R.string.remove_cohost
                } else {
                    R.string.make_cohost
                },
                onClick = {
                    onInvokeEvent {
                        helper?.addOrRemoveCoHost(
                            participant = participants,
                            makeCoHost = participants.isCoHost == true
                        )
                    }
                },
            )
        }
        // Unlike the rows above, removal ignores shouldHandleOptions, so participants with an
        // empty id or name can still be removed.
        if (isHostOrCohost && isDeclined.not() && participants.isHost != true) {
            MeetingInfoBottomSheetText(
                modifier = Modifier.testId("labelRemoveParticipant"),
                textResId = R.string.remove_participant,
                onClick = {
                    onInvokeEvent {
                        helper?.removeParticipant(participants)
                    }
                },
            )
        }

    }
}

@Preview
@Composable
private fun Preview() {
    // Because isHost is false, only the profile row can render in this preview.
    MeetingParticipantOptionContent(
        Participants(),
        isHost = false,
        isMeetingEnded = false,
        helper = null,
        onInvokeEvent = {}
    )
}
