/*
 * Declares the Retrofit HTTP contract for participant data: connection status, participant lists,
 * meeting preferences, waiting-room admit and reject, and participant type changes. Each method is
 * a Kotlin suspend call. Retrofit serializes the body with its configured converter, runs the
 * request, and either resumes the caller with the decoded response or throws on a failure or a
 * non-2xx status. Paths begin with a slash, so Retrofit resolves them against the host root of the
 * base URL and drops any path the base URL carries. Methods typed ResponseBody leave the reply
 * undecoded, for the caller to read and close.
 */
package org.galsavik.meet.participants.data.source.remote;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.models.AdmitRejectParticipantRequestBody;
import org.galsavik.meet.network.models.GetRoomParticipantsResponse;
import org.galsavik.meet.network.models.ParticipantTypeChangeRequestBody;
import org.galsavik.meet.participants.data.model.ParticipantTypeResponse;
import org.galsavik.meet.participants.data.source.dto.FetchParticipantsRequestBody;
import org.galsavik.meet.participants.data.source.dto.ParticipantConnectionStatusRequestBody;
import org.galsavik.meet.schedule.model.MeetingPreferenceRequest;

public interface ParticipantApiService {

    /**
     * Logged-in and guest users send the same request type but post to different paths; the guest
     * path adds a /guest suffix.
     */
    @POST("/api/roomconnectionstatus")
    Object updateConnectionStatusForLoggedInUser(@Body @NotNull ParticipantConnectionStatusRequestBody body, @NotNull Continuation<? super ResponseBody> continuation);

    @POST("/api/roomconnectionstatus/guest")
    Object updateConnectionStatusForGuestUser(@Body @NotNull ParticipantConnectionStatusRequestBody body, @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * Fetching uses POST with a body rather than GET, so the room details travel in the request
     * body, not the URL.
     */
    @POST("/api/roomconnectionstatus/get")
    Object fetchParticipantsForLoggedInUser(@Body @NotNull FetchParticipantsRequestBody request, @NotNull Continuation<? super GetRoomParticipantsResponse> continuation);

    @POST("/api/roomconnectionstatus/get/guest")
    Object fetchParticipantsForGuestUser(@Body @NotNull FetchParticipantsRequestBody request, @NotNull Continuation<? super GetRoomParticipantsResponse> continuation);

    /**
     * The only method here using PUT instead of POST. It takes a raw RequestBody rather than a
     * typed body, so the caller must serialize preferences itself. lorlaniaId travels as its own
     * annotated parameter, separate from the body.
     */
    @PUT("/api/user/meetingpreferences")
    Object updateParticipantsSettingPreferences(@Query("lorlaniaId") @NotNull String lorlaniaId, @Body @NotNull RequestBody body, @NotNull Continuation<? super MeetingPreferenceRequest> continuation);

    /**
     * Admit and reject share one body type and differ only in the path suffix, accept or reject.
     */
    @POST("/api/shorturl/waitingroom/accept")
    Object admitWaitingParticipants(@Body @NotNull AdmitRejectParticipantRequestBody body, @NotNull Continuation<? super ResponseBody> continuation);

    @POST("/api/shorturl/waitingroom/reject")
    Object rejectWaitingParticipants(@Body @NotNull AdmitRejectParticipantRequestBody body, @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * Unlike the admit, reject and connection-status calls, this reply decodes into a typed
     * ParticipantTypeResponse.
     */
    @POST("/api/roomconnectionstatus/control/participantType")
    Object notifyParticipantTypeChanged(@Body @NotNull ParticipantTypeChangeRequestBody body, @NotNull Continuation<? super ParticipantTypeResponse> continuation);

}
