package org.galsavik.meet.participants.data.source.remote;

import ch.a_2;
import ch.o_2;

import ff.e;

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

/**
 * Per-participant and everyone-at-once controls use separate paths and separate body types. The
 * single-target calls go to "audio" and "video", the bulk calls to "audioAll" and "videoAll".
 */
public interface ParticipantControlsApiService {

    @o_2("/api/portal/removeparticipant")
    @Nullable
    Object removeFromMeeting(@a_2 @NotNull RemoveParticipantRequestBody requestBody, @NotNull e<? super ResponseBody> continuation);

    @o_2("/api/roomconnectionstatus/control/audio")
    @Nullable
    Object muteUnmuteMic(@a_2 @NotNull MicStatusRequestBody micRequestBody, @NotNull e<? super ResponseBody> continuation);

    @o_2("/api/roomconnectionstatus/control/video")
    @Nullable
    Object muteUnmuteCamera(@a_2 @NotNull CameraStatusRequestBody cameraRequestBody, @NotNull e<? super ResponseBody> continuation);

    @o_2("/api/roomconnectionstatus/control/audioAll")
    @Nullable
    Object muteUnmuteEveryoneMic(@a_2 @NotNull AllMicStatusRequestBody micAllRequestBody, @NotNull e<? super ResponseBody> continuation);

    @o_2("/api/roomconnectionstatus/control/videoAll")
    @Nullable
    Object muteUnmuteEveryoneCamera(@a_2 @NotNull AllCameraStatusRequestBody micAllRequestBody, @NotNull e<? super ResponseBody> continuation);

    /**
     * This method and the next three all post to the same "/hosts" path. Only the body type
     * differs between them, so changing the fields of one of these bodies changes what that shared
     * path receives. Only addRemoveCoHost reads a typed reply, CoHostLimitResponse; the other
     * three read a raw ResponseBody.
     */
    @o_2("/api/roomconnectionstatus/hosts")
    @Nullable
    Object addRemoveCoHost(@a_2 @NotNull AddRemoveCoHostStatusRequestBody requestBody, @NotNull e<? super CoHostLimitResponse> continuation);

    @o_2("/api/roomconnectionstatus/hosts")
    @Nullable
    Object updateAllHandRaiseStatus(@a_2 @NotNull AllHandsStatusRequestBody requestBody, @NotNull e<? super ResponseBody> continuation);

    @o_2("/api/roomconnectionstatus/hosts")
    @Nullable
    Object updateHandRaiseStatus(@a_2 @NotNull HandRaiseStatusRequestBody requestBody, @NotNull e<? super ResponseBody> continuation);

    @o_2("/api/roomconnectionstatus/hosts")
    @Nullable
    Object updateMuteOnEntry(@a_2 @NotNull MuteOnEntryRequestBody requestBody, @NotNull e<? super ResponseBody> continuation);

    /**
     * Reads a typed ScreenShareStartResponse rather than a raw ResponseBody.
     */
    @o_2("/api/roomconnectionstatus/sharescreen")
    @Nullable
    Object updateScreenShareStatus(@a_2 @NotNull ScreenShareStatusRequestBody requestBody, @NotNull e<? super ScreenShareStartResponse> continuation);

}
