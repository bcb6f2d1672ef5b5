/*
 * Runs inside a LiveData builder: it emits a loading state, asks the view model's participant
 * repository to change one participant's type in the current room, then emits the result of that
 * call.
 */
package org.galsavik.meet.conference.view.viewmodel

import androidx.lifecycle.LiveDataScope

import okhttp3.internal.immutableListOf

import org.galsavik.meet.conference.model.CurrentRoomDetails
import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.participants.data.model.ParticipantTypeResponse

/**
 * Emits [Result.Loading], then the repository's result of changing the participant's type.
 * Emits nothing when the participant has no id.
 */
internal suspend fun LiveDataScope<Result<ParticipantTypeResponse>>.notifyParticipantTypeChangedBlock(
    participant: JioParticipant,
    model: ParticipantsViewModel,
    details: CurrentRoomDetails,
    participantType: String
) {
    val participantId = participant.participantID ?: return
    emit(Result.Loading)
    // The single id is wrapped in a one-element list, and the room's identifiers and pin come from
    // details.
    val changed = model.participantRepository.notifyParticipantTypeChanged(
        details.lorlaniaId, details.roomId,
        details.roomPin,
        immutableListOf(participantId),
        participantType
    )
    // The repository's result is emitted unchanged and replaces the earlier loading state.
    emit(changed)
}
