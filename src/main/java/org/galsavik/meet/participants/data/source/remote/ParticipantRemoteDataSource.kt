/*
 * Sends a meeting's participant operations to a remote API and hands each reply back as a Result.
 * Every method builds one request object from its arguments, runs the matching
 * ParticipantApiService call inside getResult with the application context, and then returns that
 * Result either unchanged or rewritten. The logged-in and guest variants of fetching and of
 * connection-status updates build identical requests and differ only in the endpoint called. The
 * class keeps no state between calls beyond the injected context and api service.
 */
package org.galsavik.meet.participants.data.source.remote

import android.content.Context
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.network.models.AdmitRejectParticipantRequestBody
import org.galsavik.meet.network.models.GetRoomParticipantsResponse
import org.galsavik.meet.network.models.ParticipantTypeChangeRequestBody
import org.galsavik.meet.participants.data.model.ParticipantTypeResponse
import org.galsavik.meet.participants.data.source.ParticipantDataSource
import org.galsavik.meet.participants.data.source.dto.FetchParticipantsRequestBody
import org.galsavik.meet.participants.data.source.dto.ParticipantConnectionStatusRequestBody
import org.galsavik.meet.schedule.model.MeetingPreferenceRequest
import org.json.JSONObject

/**
 * Implements the participant data source contract on the network side. api is internal rather than
 * private, so code in the same module can reach the service directly.
 */
class ParticipantRemoteDataSource @Inject constructor(
    private val applicationContext: Context,
    internal val api: ParticipantApiService
) :
    ParticipantDataSource, RemoteDataSource {

    /**
     * The local participantId fills the request's second positional slot, and accessToken goes to
     * the constructor parameter named participantId. A null meetingId or accessToken is placed
     * into the body as given.
     */
    override suspend fun fetchParticipantListForLoggedInUser(
        lorlaniaId: String,
        participantId: String,
        searchKeyword: String,
        meetingId: String?,
        accessToken: String?
    ): Result<GetRoomParticipantsResponse> {
        // the request's fifth field keeps its default value
        val request =
            FetchParticipantsRequestBody(
                lorlaniaId, participantId, searchKeyword, meetingId, participantId = accessToken
            )
        // The Result from getResult is returned as is, so Success, Failure or Loading reach the
        // caller without any mapping.
        return getResult(applicationContext) {
            api.fetchParticipantsForLoggedInUser(request)
        }
    }

    /**
     * Builds exactly the same body as the logged-in variant. Only the guest endpoint called below
     * differs.
     */
    override suspend fun fetchParticipantListForGuestUser(
        lorlaniaId: String,
        participantId: String,
        searchKeyword: String,
        meetingId: String?,
        accessToken: String?
    ): Result<GetRoomParticipantsResponse> {
        // the request's fifth field keeps its default value
        val request =
            FetchParticipantsRequestBody(
                lorlaniaId, participantId, searchKeyword, meetingId, participantId = accessToken
            )
        return getResult(applicationContext) {
            api.fetchParticipantsForGuestUser(request)
        }
    }

    /**
     * Reports this participant's live state for the meeting. When leaveMeeting is true,
     * hand-raise, microphone, camera, screen-share and participantType are sent as null. The
     * identity fields (deviceType, uri, participantID, name), the tokens and both chairperson ids
     * are sent in either case. For example, a participant who leaves with the camera on still
     * produces a null camera field.
     */
    override suspend fun updateConnectionStatusForLoggedInUser(
        lorlaniaId: String,
        meetingId: String,
        accessToken: String,
        sessionToken: String,
        userId: String,
        pushToken: String,
        participant: JioParticipant,
        leaveMeeting: Boolean,
        chairpersonId: String?,
        newChairpersonId: String?
    ): Result<String> {
        // run makes the JioParticipant's properties readable without a prefix. Every argument is
        // positional, so this order has to match the request constructor's parameter order
        // exactly.
        val request = participant.run {
            ParticipantConnectionStatusRequestBody(
                lorlaniaId,
                meetingId,
                accessToken,
                sessionToken,
                userId,
                pushToken,
                deviceType,
                uri,
                participantID,
                name,
                if (!leaveMeeting) isHandRaised else null,
                if (!leaveMeeting) microPhoneStatus else null,
                if (!leaveMeeting) cameraStatus else null,
                if (!leaveMeeting) isSharingScreen else null,
                chairpersonId,
                newChairpersonId,
                if (!leaveMeeting) participantType else null
            )
        }
        // Any response body is dropped: Success becomes Success(null), so callers learn only
        // whether the update went through. Failure is returned as the same object.
        return when (val result = getResult(applicationContext) {
            api.updateConnectionStatusForLoggedInUser(request)
        }) {
            is Result.Success -> Result.Success(null)
            is Result.Failure -> result
            Result.Loading -> Result.Loading
        }
    }

    /**
     * Mirrors the logged-in update field for field; only the guest endpoint below differs. A
     * change to the request body has to be made in both methods.
     */
    override suspend fun updateConnectionStatusForGuestUser(
        lorlaniaId: String,
        meetingId: String,
        accessToken: String,
        sessionToken: String,
        userId: String,
        pushToken: String,
        participant: JioParticipant,
        leaveMeeting: Boolean,
        chairpersonId: String?,
        newChairpersonId: String?
    ): Result<String> {
        val request = participant.run {
            ParticipantConnectionStatusRequestBody(
                lorlaniaId,
                meetingId,
                accessToken,
                sessionToken,
                userId,
                pushToken,
                deviceType,
                uri,
                participantID,
                name,
                if (!leaveMeeting) isHandRaised else null,
                if (!leaveMeeting) microPhoneStatus else null,
                if (!leaveMeeting) cameraStatus else null,
                if (!leaveMeeting) isSharingScreen else null,
                chairpersonId,
                newChairpersonId,
                if (!leaveMeeting) participantType else null
            )
        }
        return when (val result = getResult(applicationContext) {
            api.updateConnectionStatusForGuestUser(request)
        }) {
            is Result.Success -> Result.Success(null)
            is Result.Failure -> result
            Result.Loading -> Result.Loading
        }
    }

    override suspend fun rejectWaitingParticipants(
        participants: List<String>,
        lorlaniaId: String
    ): Result<String?> {
        // Admit and reject share this request shape: the participant list plus the meeting's
        // lorlaniaId. Only the endpoint differs.
        val request = AdmitRejectParticipantRequestBody(participants, lorlaniaId)
        val result = getResult(applicationContext) {
            api.rejectWaitingParticipants(request)
        }
        // As with admit, a successful reply is reduced to Success(null) and the server's body is
        // never inspected.
        return when (result) {
            is Result.Success -> {
                Result.Success(null)
            }

            is Result.Failure -> {
                result
            }

            Result.Loading -> {
                Result.Loading
            }
        }
    }

    /**
     * Tells the server about a role change: both the outgoing and incoming chairperson ids go
     * along with the list of affected participant ids and the new type string.
     */
    override suspend fun notifyParticipantTypeChanged(
        lorlaniaId: String,
        newChairpersonId: String,
        oldChairpersonId: String,
        participantId: List<String>,
        participantType: String
    ): Result<ParticipantTypeResponse> {
        val request =
            ParticipantTypeChangeRequestBody(
                lorlaniaId,
                newChairpersonId,
                oldChairpersonId,
                participantId,
                participantType
            )
        // Unlike the admit and reject calls, the typed ParticipantTypeResponse is handed back
        // inside the Result unchanged.
        return getResult(applicationContext) { api.notifyParticipantTypeChanged(request) }
    }

    /**
     * Sends the preferences as a raw JSON body rather than a typed request object, so the caller's
     * JSONObject defines the exact payload sent for meetId.
     */
    override suspend fun updateSettingPreferences(
        meetId: String,
        jsonObject: JSONObject
    ): Result<MeetingPreferenceRequest> {
        val result = getResult(applicationContext) {
            // The body is built inside the getResult block, so serialising the JSONObject is part
            // of the same work that getResult wraps.
            val requestBody: RequestBody = jsonObject.toString()
                .toRequestBody("application/json".toMediaType())
            api.updateParticipantsSettingPreferences(meetId, requestBody)
        }
        // Success is rebuilt with the same data rather than returned directly, and Failure and
        // Loading pass through. The net effect therefore matches returning result itself.
        when (result) {
            is Result.Success -> {
                return Result.Success(result.data)
            }

            is Result.Failure -> {
                return result
            }

            Result.Loading -> {
                return Result.Loading
            }
        }
    }

    /**
     * Uses the same request shape as reject and calls only the admit endpoint. A success carries
     * no data.
     */
    override suspend fun admitWaitingParticipants(
        participants: List<String>,
        lorlaniaId: String
    ): Result<String?> {
        val request = AdmitRejectParticipantRequestBody(participants, lorlaniaId)
        val result = getResult(applicationContext) {
            api.admitWaitingParticipants(request)
        }
        return when (result) {
            is Result.Success -> {
                Result.Success(null)
            }

            is Result.Failure -> {
                result
            }

            Result.Loading -> {
                Result.Loading
            }
        }
    }
}
