package org.galsavik.meet.participants.data.source.remote;

import ch.a_2;
import ch.o_2;
import ch.p_2;
import ch.t_2;

import ff.e;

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

/**
 * Logged-in and guest operations come in pairs. They share a request body type and differ only by
 * the "/guest" path suffix.
 */
public interface ParticipantApiService {

    @o_2("/api/roomconnectionstatus")
    @Nullable
    Object updateConnectionStatusForLoggedInUser(@a_2 @NotNull ParticipantConnectionStatusRequestBody body, @NotNull e<? super ResponseBody> continuation);

    @o_2("/api/roomconnectionstatus/guest")
    @Nullable
    Object updateConnectionStatusForGuestUser(@a_2 @NotNull ParticipantConnectionStatusRequestBody body, @NotNull e<? super ResponseBody> continuation);

    @o_2("/api/roomconnectionstatus/get")
    @Nullable
    Object fetchParticipantsForLoggedInUser(@a_2 @NotNull FetchParticipantsRequestBody request, @NotNull e<? super GetRoomParticipantsResponse> continuation);

    @o_2("/api/roomconnectionstatus/get/guest")
    @Nullable
    Object fetchParticipantsForGuestUser(@a_2 @NotNull FetchParticipantsRequestBody request, @NotNull e<? super GetRoomParticipantsResponse> continuation);

    /**
     * The only method here using p_2 instead of o_2. It takes a raw RequestBody rather than a
     * typed body, so the caller must serialize preferences itself. lorlaniaId travels as its own
     * annotated parameter, separate from the body.
     */
    @p_2("/api/user/meetingpreferences")
    @Nullable
    Object updateParticipantsSettingPreferences(@t_2("lorlaniaId") @NotNull String lorlaniaId, @a_2 @NotNull RequestBody body, @NotNull e<? super MeetingPreferenceRequest> continuation);

    /**
     * Admit and reject share AdmitRejectParticipantRequestBody. Only the path tells them apart.
     */
    @o_2("/api/shorturl/waitingroom/accept")
    @Nullable
    Object admitWaitingParticipants(@a_2 @NotNull AdmitRejectParticipantRequestBody body, @NotNull e<? super ResponseBody> continuation);

    @o_2("/api/shorturl/waitingroom/reject")
    @Nullable
    Object rejectWaitingParticipants(@a_2 @NotNull AdmitRejectParticipantRequestBody body, @NotNull e<? super ResponseBody> continuation);

    /**
     * Unlike the other posts on this path prefix, this one reads the reply as
     * ParticipantTypeResponse rather than a raw ResponseBody.
     */
    @o_2("/api/roomconnectionstatus/control/participantType")
    @Nullable
    Object notifyParticipantTypeChanged(@a_2 @NotNull ParticipantTypeChangeRequestBody body, @NotNull e<? super ParticipantTypeResponse> continuation);

}
