package com.lorlania.core.network.api.livestreaming;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import com.lorlania.core.network.api.livestreaming.model.CreateLiveStreamRequest;
import com.lorlania.core.network.api.livestreaming.model.EnableLiveStreamRequest;
import com.lorlania.core.network.api.livestreaming.model.LiveStreamingStartResponse;
import com.lorlania.core.network.api.livestreaming.model.StreamResponse;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * These paths have no leading slash. Retrofit therefore resolves them against the base URL's path
 * rather than the host root, unlike the other services.
 */
public interface LiveStreamApiService {
    /**
     * Path values bind by name, so the body argument may sit between the two path arguments.
     */
    @PUT("api/meeting/livestream/{meetingId}/{livestreamType}")
    @Nullable
    Object enableLiveStream(@Path("meetingId") @NotNull String meetingId, @Body @NotNull EnableLiveStreamRequest enableLiveStreamRequest,
                            @Path("livestreamType") @NotNull String livestreamType, @NotNull Continuation<? super ResponseBody> continuation);

    @POST("api/livestream/create")
    @Nullable
    Object createLiveStream(@Body @NotNull CreateLiveStreamRequest createLiveStreamRequest, @NotNull Continuation<? super StreamResponse> continuation);

    @PUT("api/livestream/{liveStreamId}")
    @Nullable
    Object updateLiveStream(@Path("liveStreamId") @NotNull String liveStreamId, @Body @NotNull CreateLiveStreamRequest createLiveStreamRequest, @NotNull Continuation<? super StreamResponse> continuation);
    @DELETE("api/livestream/{liveStreamId}")
    @Nullable
    Object deleteLiveStream(@Path("liveStreamId") @NotNull String liveStreamId, @NotNull Continuation<? super ResponseBody> continuation);
    /**
     * Returns every stream in a single ArrayList. There are no paging parameters.
     */
    @GET("api/livestream")
    @Nullable
    Object getLiveStream(@NotNull Continuation<? super ArrayList<StreamResponse>> continuation);
    /**
     * livestreamType comes before meetingId in the arguments but after it in the path. Binding by
     * name keeps the URL correct.
     */
    @POST("api/meeting/livestream/{meetingId}/{livestreamType}/start")
    @Nullable
    Object startLiveStream(@Path("livestreamType") @NotNull String livestreamType, @Path("meetingId") @NotNull String meetingId, @NotNull Continuation<? super LiveStreamingStartResponse> continuation);

    @POST("api/meeting/livestream/{meetingId}/{livestreamType}/stop")
    @Nullable
    Object stopLiveStream(@Path("livestreamType") @NotNull String livestreamType, @Path("meetingId") @NotNull String meetingId, @NotNull Continuation<? super ResponseBody> continuation);
}
