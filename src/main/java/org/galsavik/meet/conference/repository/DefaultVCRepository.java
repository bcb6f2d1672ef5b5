/*
 * Exposes conference operations (recording start, stop and status, call end, audio and video mute,
 * feedback reasons, tenant IP config, and waiting-room accept, reject and stop) through
 * VCRepository. Each one is forwarded unchanged to a single injected VCDataSource. No method adds
 * logic, caching or error mapping, so every Result, failure and suspension comes from the data
 * source. Each method follows the Kotlin coroutine convention: the Continuation is passed straight
 * through, and the returned Object is either the finished Result or the suspension marker.
 */
package org.galsavik.meet.conference.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.data.VCDataSource;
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

@StabilityInferred(parameters = 0)
public final class DefaultVCRepository implements VCRepository {

    public static final int $stable = 8;

    /**
     * Set once in the constructor and shared by every call; the repository keeps no other state of
     * its own.
     */
    @NotNull
    private final VCDataSource vcDataSource;

    @Inject
    public DefaultVCRepository(@NotNull VCDataSource vcDataSource) {
        // A null argument from a Java caller fails here with an exception naming the parameter,
        // rather than later inside a forwarded call.
        Intrinsics.checkNotNullParameter(vcDataSource, "vcDataSource");
        this.vcDataSource = vcDataSource;
    }

    /**
     * The JSON body goes to the data source exactly as the caller built it; nothing here reads or
     * checks its keys, and getStopRecording treats its body the same way.
     */
    @Override
    public Object getStartRecording(@NotNull JSONObject body, @NotNull Continuation<? super Result<RecordingResponse>> continuation) {
        return this.vcDataSource.getStartRecording(body, continuation);
    }

    /**
     * The four strings are forwarded in the same order, so callers must supply them in the order
     * the data source expects.
     */
    @Override
    public Object vcCallEnd(@NotNull String first, @NotNull String second, @NotNull String third, @NotNull String fourth, @NotNull Continuation<? super Result<DisconnectVCModel>> continuation) {
        return this.vcDataSource.vcCallEnd(first, second, third, fourth, continuation);
    }

    @Override
    public Object muteUnMuteVCAudio(@NotNull VCMuteUnMuteAudioRequest request, @NotNull Continuation<? super Result<? extends ResponseBody>> continuation) {
        return this.vcDataSource.muteUnMuteVCAudio(request, continuation);
    }

    @Override
    public Object muteUnMuteVCVideo(@NotNull VCMuteUnMuteVideoRequest request, @NotNull Continuation<? super Result<? extends ResponseBody>> continuation) {
        return this.vcDataSource.muteUnMuteVCVideo(request, continuation);
    }

    @Override
    public Object getStopRecording(@NotNull JSONObject body, @NotNull Continuation<? super Result<RecordingResponse>> continuation) {
        return this.vcDataSource.getStopRecording(body, continuation);
    }

    @Override
    public Object getFeedback(@NotNull Continuation<? super Result<FeedbackReasonModel>> continuation) {
        return this.vcDataSource.getFeedback(continuation);
    }

    @Override
    public Object getRecordingStatus(@NotNull String id, @NotNull Continuation<? super Result<RecordingStatusResponse>> continuation) {
        return this.vcDataSource.getRecordingStatus(id, continuation);
    }

    @Override
    public Object getTenantIpConfig(@NotNull Continuation<? super Result<PrivateIPModel>> continuation) {
        return this.vcDataSource.getTenantIpConfig(continuation);
    }

    /**
     * acceptWaiting and rejectWaiting differ only in which data-source call they reach; both give
     * back the raw ResponseBody wrapped in Result for the caller to read.
     */
    @Override
    public Object acceptWaiting(@NotNull JSONObject body, @NotNull Continuation<? super Result<? extends ResponseBody>> continuation) {
        return this.vcDataSource.acceptWaiting(body, continuation);
    }

    @Override
    public Object rejectWaiting(@NotNull JSONObject body, @NotNull Continuation<? super Result<? extends ResponseBody>> continuation) {
        return this.vcDataSource.rejectWaiting(body, continuation);
    }

    @Override
    public Object stopWaitingRoom(@NotNull WaitingStopRoomRequest request, @NotNull Continuation<? super Result<? extends ResponseBody>> continuation) {
        return this.vcDataSource.stopWaitingRoom(request, continuation);
    }
}
