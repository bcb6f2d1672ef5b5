package com.lorlania.core.network.api.hostcontroller;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.lorlania.core.network.api.hostcontroller.model.AddRemoveCoHostResponse;
import com.lorlania.core.network.api.hostcontroller.model.AddRemoveCoHostStatusRequest;
import com.lorlania.core.network.api.hostcontroller.model.AllCameraStatusRequest;
import com.lorlania.core.network.api.hostcontroller.model.AllHandsStatusRequest;
import com.lorlania.core.network.api.hostcontroller.model.AllMicStatusRequest;
import com.lorlania.core.network.api.hostcontroller.model.HandRaiseStatusRequest;
import com.lorlania.core.network.api.hostcontroller.model.LockMeetingRequestBody;
import com.lorlania.core.network.api.hostcontroller.model.ParticipantTypeChangeRequestBody;
import com.lorlania.core.network.api.hostcontroller.model.RemoveParticipantRequestBody;
import com.lorlania.core.network.api.participants.model.CameraStatusRequest;
import com.lorlania.core.network.api.participants.model.MicStatusRequest;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspend Retrofit calls for host controls over participants. Each call resumes with the
 * Continuation's type argument. Paths begin with a slash, so they resolve from the host root and
 * drop any path part of the base URL.
 */
public interface ParticipantControlsApiService {
    @POST("/api/portal/removeparticipant")
    @Nullable
    Object removeFromMeeting(@Body @NotNull RemoveParticipantRequestBody body, @NotNull Continuation<? super ResponseBody> continuation);

    @POST("/api/roomconnectionstatus/control/participantType")
    @Nullable
    Object notifyParticipantTypeChanged(@Body @NotNull ParticipantTypeChangeRequestBody body, @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * Lock and unlock take the same body type. Only the path tells the two requests apart.
     */
    @POST("/api/lock-room")
    @Nullable
    Object lockMeeting(@Body @NotNull LockMeetingRequestBody body, @NotNull Continuation<? super ResponseBody> continuation);

    @POST("/api/unlock-room")
    @Nullable
    Object unlockMeeting(@Body @NotNull LockMeetingRequestBody body, @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * Same endpoint as addRemoveCoHost. This one parses the reply into AddRemoveCoHostResponse,
     * while the other returns the raw ResponseBody.
     */
    @POST("/api/roomconnectionstatus/hosts")
    @Nullable
    Object addOrRemoveCoHost(@Body @NotNull AddRemoveCoHostStatusRequest body, @NotNull Continuation<? super AddRemoveCoHostResponse> continuation);

    @POST("/api/roomconnectionstatus/hosts")
    @Nullable
    Object addRemoveCoHost(@Body @NotNull AddRemoveCoHostStatusRequest body, @NotNull Continuation<? super ResponseBody> continuation);

    @POST("/api/roomconnectionstatus/control/audio")
    @Nullable
    Object muteParticipantMic(@Body @NotNull MicStatusRequest body, @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * Acts on the whole room in one request, unlike the single-participant audio call above.
     */
    @POST("/api/roomconnectionstatus/control/audioAll")
    @Nullable
    Object muteAllParticipantsAudio(@Body @NotNull AllMicStatusRequest body, @NotNull Continuation<? super ResponseBody> continuation);

    @POST("/api/roomconnectionstatus/control/video")
    @Nullable
    Object muteParticipantCamera(@Body @NotNull CameraStatusRequest body, @NotNull Continuation<? super ResponseBody> continuation);

    @POST("/api/roomconnectionstatus/control/videoAll")
    @Nullable
    Object muteUnMuteEveryoneCamera(@Body @NotNull AllCameraStatusRequest body, @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * Posts to the same path as the co-host calls. Only the body type differs.
     */
    @POST("/api/roomconnectionstatus/hosts")
    @Nullable
    Object lowerParticipantHand(@Body @NotNull HandRaiseStatusRequest body, @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * Same path again. The all-hands body is what separates this from the single-hand call.
     */
    @POST("/api/roomconnectionstatus/hosts")
    @Nullable
    Object lowerAllParticipantsRaisedHands(@Body @NotNull AllHandsStatusRequest body, @NotNull Continuation<? super ResponseBody> continuation);
}
