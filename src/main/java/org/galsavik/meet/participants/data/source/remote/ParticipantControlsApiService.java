/*
 * Declares the Retrofit HTTP contract for host controls over a meeting: removing a participant,
 * toggling one or all microphones and cameras, co-host changes, hand raises, mute on entry and
 * screen share status. Every call is a suspend POST with a typed body. The reply resumes the
 * caller decoded, or, for ResponseBody, raw for the caller to read and close. Only addRemoveCoHost
 * and updateScreenShareStatus decode a typed reply.
 */
package org.galsavik.meet.participants.data.source.remote;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.participants.data.model.CoHostLimitResponse;
import org.galsavik.meet.participants.data.model.ScreenShareStartResponse;
import org.galsavik.meet.participants.data.source.dto.AddRemoveCoHostStatusRequestBody;
import org.galsavik.meet.participants.data.source.dto.AllCameraStatusRequestBody;
import org.galsavik.meet.participants.data.source.dto.AllHandsStatusRequestBody;
import org.galsavik.meet.participants.data.source.dto.AllMicStatusRequestBody;
import org.galsavik.meet.participants.data.source.dto.CameraStatusRequestBody;
import org.galsavik.meet.participants.data.source.dto.HandRaiseStatusRequestBody;
import org.galsavik.meet.participants.data.source.dto.MicStatusRequestBody;
import org.galsavik.meet.participants.data.source.dto.MuteOnEntryRequestBody;
import org.galsavik.meet.participants.data.source.dto.RemoveParticipantRequestBody;
import org.galsavik.meet.participants.data.source.dto.ScreenShareStatusRequestBody;

public interface ParticipantControlsApiService {

    /**
     * Removal lives under /api/portal, the only path here outside /api/roomconnectionstatus.
     */
    @POST("/api/portal/removeparticipant")
    Object removeFromMeeting(@Body @NotNull RemoveParticipantRequestBody requestBody, @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * Single-participant and all-participant toggles use sibling paths, audio beside audioAll and
     * video beside videoAll, each with its own body type.
     */
    @POST("/api/roomconnectionstatus/control/audio")
    Object muteUnmuteMic(@Body @NotNull MicStatusRequestBody micRequestBody, @NotNull Continuation<? super ResponseBody> continuation);

    @POST("/api/roomconnectionstatus/control/video")
    Object muteUnmuteCamera(@Body @NotNull CameraStatusRequestBody cameraRequestBody, @NotNull Continuation<? super ResponseBody> continuation);

    @POST("/api/roomconnectionstatus/control/audioAll")
    Object muteUnmuteEveryoneMic(@Body @NotNull AllMicStatusRequestBody micAllRequestBody, @NotNull Continuation<? super ResponseBody> continuation);

    @POST("/api/roomconnectionstatus/control/videoAll")
    Object muteUnmuteEveryoneCamera(@Body @NotNull AllCameraStatusRequestBody micAllRequestBody, @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * Four methods post to this same hosts path, so in the shown code only the body each sends
     * tells the server which action is meant. Changing one body shape can therefore change how the
     * server reads the others. This method is the only one of the four that decodes a reply, a
     * CoHostLimitResponse.
     */
    @POST("/api/roomconnectionstatus/hosts")
    Object addRemoveCoHost(@Body @NotNull AddRemoveCoHostStatusRequestBody requestBody, @NotNull Continuation<? super CoHostLimitResponse> continuation);

    @POST("/api/roomconnectionstatus/hosts")
    Object updateAllHandRaiseStatus(@Body @NotNull AllHandsStatusRequestBody requestBody, @NotNull Continuation<? super ResponseBody> continuation);

    @POST("/api/roomconnectionstatus/hosts")
    Object updateHandRaiseStatus(@Body @NotNull HandRaiseStatusRequestBody requestBody, @NotNull Continuation<? super ResponseBody> continuation);

    @POST("/api/roomconnectionstatus/hosts")
    Object updateMuteOnEntry(@Body @NotNull MuteOnEntryRequestBody requestBody, @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * Screen share status decodes its reply into a ScreenShareStartResponse instead of leaving it
     * raw.
     */
    @POST("/api/roomconnectionstatus/sharescreen")
    Object updateScreenShareStatus(@Body @NotNull ScreenShareStatusRequestBody requestBody, @NotNull Continuation<? super ScreenShareStartResponse> continuation);

}
