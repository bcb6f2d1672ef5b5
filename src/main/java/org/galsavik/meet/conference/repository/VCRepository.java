/*
 * Declares the conference operations the rest of the app calls: recording start, stop and status,
 * call end, audio and video mute, feedback reasons, tenant IP config, and waiting-room accept,
 * reject and stop. All eleven methods take a Continuation last and return Object, following the
 * Kotlin coroutine convention, so the answer arrives as a Result either directly or later through
 * the continuation. Calls that only need success or failure yield a raw ResponseBody, while the
 * others yield a typed model.
 */
package org.galsavik.meet.conference.repository;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.model.DisconnectVCModel;
import org.galsavik.meet.conference.model.FeedbackReasonModel;
import org.galsavik.meet.conference.model.VCMuteUnMuteAudioRequest;
import org.galsavik.meet.conference.model.VCMuteUnMuteVideoRequest;
import org.galsavik.meet.contacts.model.PrivateIPModel;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.network.models.RecordingStatusResponse;
import org.galsavik.meet.recording.model.RecordingResponse;
import org.galsavik.meet.schedule.model.WaitingStopRoomRequest;
import org.json.JSONObject;

public interface VCRepository {

    /**
     * Takes a caller-built JSONObject, as rejectWaiting does, whereas stopWaitingRoom takes a
     * typed WaitingStopRoomRequest.
     */
    Object acceptWaiting(@NotNull JSONObject body, @NotNull Continuation<? super Result<? extends ResponseBody>> continuation);

    Object getFeedback(@NotNull Continuation<? super Result<FeedbackReasonModel>> continuation);

    Object getRecordingStatus(@NotNull String id, @NotNull Continuation<? super Result<RecordingStatusResponse>> continuation);

    Object getStartRecording(@NotNull JSONObject body, @NotNull Continuation<? super Result<RecordingResponse>> continuation);

    Object getStopRecording(@NotNull JSONObject body, @NotNull Continuation<? super Result<RecordingResponse>> continuation);

    Object getTenantIpConfig(@NotNull Continuation<? super Result<PrivateIPModel>> continuation);

    Object muteUnMuteVCAudio(@NotNull VCMuteUnMuteAudioRequest request, @NotNull Continuation<? super Result<? extends ResponseBody>> continuation);

    Object muteUnMuteVCVideo(@NotNull VCMuteUnMuteVideoRequest request, @NotNull Continuation<? super Result<? extends ResponseBody>> continuation);

    Object rejectWaiting(@NotNull JSONObject body, @NotNull Continuation<? super Result<? extends ResponseBody>> continuation);

    Object stopWaitingRoom(@NotNull WaitingStopRoomRequest request, @NotNull Continuation<? super Result<? extends ResponseBody>> continuation);

    /**
     * The four strings carry no names here; DefaultVCRepository forwards them in order, so
     * argument order is the whole contract.
     */
    Object vcCallEnd(@NotNull String first, @NotNull String second, @NotNull String third, @NotNull String fourth, @NotNull Continuation<? super Result<DisconnectVCModel>> continuation);
}
