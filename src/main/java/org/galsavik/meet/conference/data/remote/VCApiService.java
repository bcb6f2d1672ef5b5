/*
 * Groups the Retrofit suspend calls used during a video call session, covering tenant config,
 * participant control, recording, feedback and waiting-room actions. Methods typed with
 * ResponseBody return the raw reply undecoded, while the others are decoded into model classes by
 * the configured converter.
 */
package org.galsavik.meet.conference.data.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.model.DisconnectVCModel;
import org.galsavik.meet.conference.model.FeedbackReasonModel;
import org.galsavik.meet.conference.model.VCEndRequestBody;
import org.galsavik.meet.conference.model.VCMuteUnMuteAudioRequest;
import org.galsavik.meet.conference.model.VCMuteUnMuteVideoRequest;
import org.galsavik.meet.contacts.model.PrivateIPModel;
import org.galsavik.meet.network.models.RecordingStatusResponse;
import org.galsavik.meet.recording.model.RecordingResponse;
import org.galsavik.meet.schedule.model.WaitingStopRoomRequest;

public interface VCApiService {

    @GET("/api/config/tenantconfig")
    Object getTenantIpConfig(@NotNull Continuation<? super PrivateIPModel> continuation);

    @POST("/api/endparticipant")
    Object vcEndCall(@Body @NotNull VCEndRequestBody vcEndBody,
        @NotNull Continuation<? super DisconnectVCModel> continuation);

    /**
     * The mute calls return a raw ResponseBody, so the caller must read any status content itself,
     * and OkHttp requires the body to be closed after use.
     */
    @POST("/api/muteAudio")
    Object muteUnMuteVCAudio(@Body @NotNull VCMuteUnMuteAudioRequest muteAudioBody,
        @NotNull Continuation<? super ResponseBody> continuation);

    @POST("/api/stopVideo")
    Object muteUnMuteVCVideo(@Body @NotNull VCMuteUnMuteVideoRequest muteVideoBody,
        @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * The method name says recording status, but it calls getconferencedetails and passes the
     * history id as the historyId query value.
     */
    @GET("/api/getconferencedetails")
    Object getRecordingStatus(
        @Query("historyId") @NotNull String historyId,
        @NotNull Continuation<? super RecordingStatusResponse> continuation);

    /**
     * Takes a prebuilt okhttp3 RequestBody, which Retrofit sends as-is without the converter, so
     * the caller sets the content type and encoding.
     */
    @POST("/api/recording/start")
    Object getStartRecording(
        @Body @NotNull RequestBody any,
        @NotNull Continuation<? super RecordingResponse> continuation);

    @POST("/api/recording/stop")
    Object getStopRecording(
        @Body @NotNull RequestBody any,
        @NotNull Continuation<? super RecordingResponse> continuation);

    @GET("/api/feedback/reasons")
    Object getFeedback(@NotNull Continuation<? super FeedbackReasonModel> continuation);

    /**
     * Accept and reject both take a raw RequestBody, while stopWaitingRoom below takes a typed
     * WaitingStopRoomRequest that goes through the converter.
     */
    @POST("/api/shorturl/waitingroom/accept")
    Object acceptWaiting(
        @Body @NotNull RequestBody body,
        @NotNull Continuation<? super ResponseBody> continuation);

    @POST("/api/shorturl/waitingroom/reject")
    Object rejectWaiting(
        @Body @NotNull RequestBody body,
        @NotNull Continuation<? super ResponseBody> continuation);

    @POST("/api/shorturl/waitingroom/stopwaiting")
    Object stopWaitingRoom(
        @Body @NotNull WaitingStopRoomRequest body,
        @NotNull Continuation<? super ResponseBody> continuation);
}
