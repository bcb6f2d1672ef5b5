/*
 * Declares the suspend calls for a participant's own connection status, paged participant lists,
 * meeting preferences, type changes and the waiting room, each returning the app's Result type.
 * Connection and list calls come in guest and logged-in pairs with identical signatures, so a
 * caller picks one by user kind while passing the same arguments.
 */
package org.galsavik.meet.participants.data.source

import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.models.GetRoomParticipantsResponse
import org.galsavik.meet.participants.data.model.ParticipantTypeResponse
import org.galsavik.meet.schedule.model.MeetingPreferenceRequest
import org.json.JSONObject

internal interface ParticipantDataSource {
    /**
     * doConnect chooses connect or disconnect, and meta and connectionId default to null for every
     * implementation, since overrides cannot redeclare defaults.
     */
    suspend fun updateConnectionStatusForGuestUser(
        lorlaniaId: String,
        roomId: String,
        roomPin: String,
        participantId: String,
        participantName: String,
        participantEmail: String,
        participant: JioParticipant,
        doConnect: Boolean,
        meta: String? = null,
        connectionId: String? = null
    ): Result<String>

    suspend fun updateConnectionStatusForLoggedInUser(
        lorlaniaId: String,
        roomId: String,
        roomPin: String,
        participantId: String,
        participantName: String,
        participantEmail: String,
        participant: JioParticipant,
        doConnect: Boolean,
        meta: String? = null,
        connectionId: String? = null
    ): Result<String>

    /**
     * cursor defaults to null but roomParticipantStatus has none, so a caller skipping cursor must
     * name roomParticipantStatus.
     */
    suspend fun fetchParticipantListForLoggedInUser(
        lorlaniaId: String,
        roomId: String,
        roomPin: String,
        cursor: String? = null,
        roomParticipantStatus: String?
    ): Result<GetRoomParticipantsResponse>

    suspend fun fetchParticipantListForGuestUser(
        lorlaniaId: String,
        roomId: String,
        roomPin: String,
        cursor: String? = null,
        roomParticipantStatus: String?
    ): Result<GetRoomParticipantsResponse>

    suspend fun updateSettingPreferences(
        roomUid: String,
        requestBody: JSONObject
    ): Result<MeetingPreferenceRequest>

    suspend fun notifyParticipantTypeChanged(
        lorlaniaId: String,
        roomId: String,
        roomPin: String,
        participantId: List<String>,
        type: String
    ): Result<ParticipantTypeResponse>

    /**
     * Participant IDs come before roomId here and in rejectWaitingParticipants, the reverse of the
     * other calls.
     */
    suspend fun admitWaitingParticipants(
        participantIds: List<String>,
        roomId: String
    ): Result<String?>

    suspend fun rejectWaitingParticipants(
        participantIds: List<String>,
        roomId: String
    ): Result<String?>
}
