/*
 * Bundles the state for inviting meeting participants: loading flag and search text, chips of
 * added contacts, three groups of participants, a one-shot error message that starts consumed, and
 * the lists and selected ids for scheduling on behalf of another user.
 */
package org.galsavik.meet.planmeeting.viewModel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import org.galsavik.meet.libraries.compose_core_ui.compose.event.StateEventWithContent
import org.galsavik.meet.libraries.compose_core_ui.compose.event.consumed
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.ChipData
import org.galsavik.meet.network.models.UserInfo
import org.galsavik.meet.planmeeting.ui.model.MeetingInviteParticipant

/**
 * copy() is shallow, so addedContacts and selectedHostList stay the same mutable instances across
 * copies. The var fields selectedHostUserId and isTickVisible can also change in place without
 * producing a new state object.
 */
data class MeetingInviteParticipantUiState(
    val isLoading: Boolean = false,
    val searchText: String = "",
    val addedContacts: SnapshotStateList<ChipData> = mutableStateListOf(),
    val searchParticipants: MeetingInviteParticipant = MeetingInviteParticipant(),
    val favouriteParticipants: MeetingInviteParticipant = MeetingInviteParticipant(),
    val recentCallParticipants: MeetingInviteParticipant = MeetingInviteParticipant(),
    val message: StateEventWithContent<MeetingInviteParticipantErrorMessage> = consumed(),
    val scheduleOnBehalf: List<UserInfo> = listOf(),
    val searchedOnBehalf: List<UserInfo> = listOf(),
    val selectedOnBehalfHostId: String="",
    val selectedHostList: LinkedHashMap<String,Any> = LinkedHashMap(),
    var selectedHostUserId: String ="",
    val errorMessage: String = "",
    var isTickVisible: Boolean = false
)
