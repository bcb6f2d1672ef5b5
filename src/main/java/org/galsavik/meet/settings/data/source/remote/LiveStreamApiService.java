/*
 * Retrofit description of the live stream HTTP endpoints; Retrofit.create in LiveStreamModule
 * turns it into a working client. The paths have no leading slash, so Retrofit resolves them
 * against the base URL of the injected Retrofit instance. Each method is a suspend function that
 * yields the parsed response body directly, with no Result wrapper. For a non-2xx reply, Retrofit
 * raises an exception instead.
 */
package org.galsavik.meet.settings.data.source.remote;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.profile.model.SuccessResponse;
import org.galsavik.meet.settings.model.CreateLiveStreamRequest;
import org.galsavik.meet.settings.model.EnableLiveStreamRequest;
import org.galsavik.meet.settings.model.LiveStreamingStartResponse;
import org.galsavik.meet.settings.model.SetAudioLevelRequest;
import org.galsavik.meet.settings.model.StreamResponse;

public interface LiveStreamApiService {
    /**
     * The request object becomes the POST body, serialized by the converter configured on the
     * Retrofit instance.
     */
    @POST("api/livestream/create")
    Object createLiveStream(@Body @NotNull CreateLiveStreamRequest createLiveStreamRequest, @NotNull Continuation<? super StreamResponse> continuation);

    /**
     * liveStreamId is substituted into the path, and Retrofit URL-encodes it by default.
     */
    @DELETE("api/livestream/{liveStreamId}")
    Object deleteLiveStream(@Path("liveStreamId") @NotNull String liveStreamId, @NotNull Continuation<? super SuccessResponse> continuation);

    /**
     * This endpoint uses the layout meeting/{meetingId}/livestream/{livestreamType}.
     * enablePmiLiveStream below takes the same arguments but uses
     * meeting/livestream/{meetingId}/{livestreamType}, so the two methods reach different
     * endpoints.
     */
    @PUT("api/meeting/{meetingId}/livestream/{livestreamType}")
    Object enableLiveStreamCustom(@Path("meetingId") @NotNull String meetingId, @Body @NotNull EnableLiveStreamRequest enableLiveStreamRequest, @Path("livestreamType") @NotNull String livestreamType, @NotNull Continuation<? super SuccessResponse> continuation);

    @PUT("api/meeting/livestream/{meetingId}/{livestreamType}")
    Object enablePmiLiveStream(@Path("meetingId") @NotNull String meetingId, @Body @NotNull EnableLiveStreamRequest enableLiveStreamRequest, @Path("livestreamType") @NotNull String livestreamType, @NotNull Continuation<? super SuccessResponse> continuation);

    /**
     * The method name is singular here, while the data source and repository call it
     * getLiveStreams.
     */
    @GET("api/livestream")
    Object getLiveStream(@NotNull Continuation<? super ArrayList<StreamResponse>> continuation);

    @POST("api/roomconnectionstatus/audiolevel")
    Object setAudioLevel(@Body @NotNull SetAudioLevelRequest setAudioLevelRequest, @NotNull Continuation<? super StreamResponse> continuation);

    @POST("api/meeting/{meetingId}/livestream/{livestreamType}/start")
    Object startLiveStream(@Path("livestreamType") @NotNull String livestreamType, @Path("meetingId") @NotNull String meetingId, @NotNull Continuation<? super LiveStreamingStartResponse> continuation);

    /**
     * Takes the same arguments as startLiveStream; only the segment order of the path differs, as
     * with the other Pmi methods.
     */
    @POST("api/meeting/livestream/{meetingId}/{livestreamType}/start")
    Object startPmiLiveStream(@Path("livestreamType") @NotNull String livestreamType, @Path("meetingId") @NotNull String meetingId, @NotNull Continuation<? super LiveStreamingStartResponse> continuation);

    /**
     * Mirrors startLiveStream, ending in /stop, but returns a SuccessResponse instead of start
     * details.
     */
    @POST("api/meeting/{meetingId}/livestream/{livestreamType}/stop")
    Object stopLiveStream(@Path("livestreamType") @NotNull String livestreamType, @Path("meetingId") @NotNull String meetingId, @NotNull Continuation<? super SuccessResponse> continuation);

    @POST("api/meeting/livestream/{meetingId}/{livestreamType}/stop")
    Object stopPmiLiveStream(@Path("livestreamType") @NotNull String livestreamType, @Path("meetingId") @NotNull String meetingId, @NotNull Continuation<? super SuccessResponse> continuation);

    /**
     * Replaces a stream with PUT, using the same body type as createLiveStream.
     */
    @PUT("api/livestream/{liveStreamId}")
    Object updateLiveStream(@Path("liveStreamId") @NotNull String liveStreamId, @Body @NotNull CreateLiveStreamRequest createLiveStreamRequest, @NotNull Continuation<? super StreamResponse> continuation);
}
