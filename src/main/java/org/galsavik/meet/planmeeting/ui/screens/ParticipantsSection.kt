/*
 * Compose UI for a meeting's participants. ParticipantsSection puts the host first and, when
 * declining is enabled, splits off the declined participants. It renders both groups through
 * ParticipantsList, whose rows are ParticipantItem, and ends with ParticipantTabBottomView showing
 * the count and the invite action. ParticipantsHeader reuses that bottom view on its own, followed
 * by a divider.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorListDivider
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.planmeeting.ui.MeetingInfoUiHelper
import org.galsavik.meet.schedule.model.Participants

/**
 * Participants of a meeting that has no recordings to show: those who accepted or were invited,
 * then those who declined (when declining is enabled), and below them the count and, for the
 * host, the invite-more action. onAddParticipants hands back the list the invite screen starts
 * from.
 */
@Composable
fun ParticipantsSection(
    participants: List<Participants>,
    hostId: String,
    isDeclineEnabled: Boolean,
    isHost: Boolean,
    ownerId: String,
    onAddParticipants: (List<Participants>) -> Unit,
    onInviteMore: () -> Unit,
    onParticipantOptionClick: (Participants) -> Unit
) {
    // Ordering happens before the split, so both groups keep the host-on-top order.
    val ordered = with(MeetingInfoUiHelper) { participants.participantListByHostOnTop(hostId) }
    // With declining disabled this list is empty, so every participant lands in attending and no
    // decline header is drawn.
    val declined = if (isDeclineEnabled) with(MeetingInfoUiHelper) { ordered.declinedParticipants() } else emptyList()
    // Membership is decided by Participants equality, checked by scanning the declined list for
    // each participant.
    val attending = ordered.filterNot { declined.contains(it) }
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        ParticipantsList(attending, hostId, ownerId, onParticipantOptionClick)
        if (declined.isNotEmpty()) {
            DeclineParticipantHeader(declined.size)
            ParticipantsList(declined, hostId, ownerId, onParticipantOptionClick)
        }
        // The count covers ordered, declined participants included: 5 invitees with 2 declined
        // shows 5.
        ParticipantTabBottomView(isHost, ordered.size) {
            // The full ordered list is handed over before onInviteMore runs, so it is already in
            // place when the invite flow starts.
            onAddParticipants(ordered)
            onInviteMore()
        }
    }
}

@Composable
internal fun ParticipantsList(
    participants: List<Participants>,
    hostId: String,
    ownerId: String,
    onMoreOptionClick: (Participants) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        participants.forEach { participant ->
            ParticipantItem(
                participant = participant,
                hostId = hostId,
                ownerId = ownerId,
                onMoreDialog = onMoreOptionClick
            )
        }
    }
}

/**
 * One participant: name with the host / co-host label, contact line below, and the more-options
 * button where the user may act on this participant.
 */
@Composable
internal fun ParticipantItem(
    modifier: Modifier = Modifier,
    participant: Participants,
    hostId: String,
    ownerId: String,
    onMoreDialog: (Participants) -> Unit
) {
    val context = LocalContext.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // Name and postFix are joined into one line, which is cut with an ellipsis rather than
            // wrapped.
            val title = with(MeetingInfoUiHelper) { participant.name(context) + participant.postFix(context, hostId) }
            Text(text = title, style = AppTypography().body1, maxLines = 1, overflow = TextOverflow.Ellipsis)
            val info = with(MeetingInfoUiHelper) { participant.contactInfo() }
            // When there is no contact info the row has a single line of text.
            if (info.isNotEmpty()) {
                Text(text = info, style = AppTypography().caption, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        if (with(MeetingInfoUiHelper) { participant.isMoreOptionVisible(ownerId) }) {
            IconButton(onClick = { onMoreDialog(participant) }) {
                participantsMoreOptionIcon()
            }
        }
    }
    // Drawn outside the Row, after every participant including the last one.
    Divider(color = colorListDivider, thickness = 1.dp)
}

@Composable
internal fun DeclineParticipantHeader(count: Int) {
    Text(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        text = "${stringResource(R.string.decline)} ($count)",
        style = AppTypography().caption
    )
}

@Composable
internal fun ParticipantTabBottomView(isHost: Boolean, participantCount: Int, onInviteMore: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the count all the remaining width, which pushes the invite button to
        // the end of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.participant_count, participantCount),
            style = AppTypography().caption
        )
        // Only hosts get the invite action; others see just the count.
        if (isHost) {
            TextButton(onClick = onInviteMore) {
                Text(text = stringResource(R.string.invite_participant), color = colorPrimary)
            }
        }
    }
}

/**
 * Heading of the participants list when the meeting has no recordings: the count, and for the
 * host the invite-more action.
 */
@Composable
fun ParticipantsHeader(participants: List<Participants>, isHost: Boolean, onInviteMoreFlow: () -> Unit) {
    // participants is used only for its size here.
    ParticipantTabBottomView(isHost, participants.size, onInviteMoreFlow)
    Divider(color = colorListDivider, thickness = 1.dp)
}
