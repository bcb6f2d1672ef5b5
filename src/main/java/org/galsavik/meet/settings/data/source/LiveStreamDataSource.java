/*
 * Mirrors the repository contract method for method, with the same parameters and Result types, so
 * the repository can forward each call as is. It sits between the repository and the Retrofit
 * service. LiveStreamApiService methods yield the bare response body, but each method here yields
 * a Result. getLiveStreams corresponds to the service method named getLiveStream.
 */
package org.galsavik.meet.settings.data.source;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.profile.model.SuccessResponse;
import org.galsavik.meet.settings.model.CreateLiveStreamRequest;
import org.galsavik.meet.settings.model.EnableLiveStreamRequest;
import org.galsavik.meet.settings.model.LiveStreamingStartResponse;
import org.galsavik.meet.settings.model.SetAudioLevelRequest;
import org.galsavik.meet.settings.model.StreamResponse;

public interface LiveStreamDataSource {
    Object createLiveStream(@NotNull CreateLiveStreamRequest createLiveStreamRequest, @NotNull Continuation<? super Result<StreamResponse>> continuation);

    Object deleteLiveStream(@NotNull String liveStreamId, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    /**
     * meetingId and livestreamType fill two path segments of the service endpoint. Implementations
     * must pass them by name, not by assumed position.
     */
    Object enableLiveStreamCustom(@NotNull String meetingId, @NotNull EnableLiveStreamRequest enableLiveStreamRequest, @NotNull String livestreamType, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    /**
     * No parameters besides the continuation: the whole stream list is fetched in one request.
     */
    Object getLiveStreams(@NotNull Continuation<? super Result<? extends ArrayList<StreamResponse>>> continuation);

    Object setAudioLevel(@NotNull SetAudioLevelRequest setAudioLevelRequest, @NotNull Continuation<? super Result<StreamResponse>> continuation);

    /**
     * livestreamType comes first here, unlike in enableLiveStreamCustom.
     */
    Object startLiveStream(@NotNull String livestreamType, @NotNull String meetingId, @NotNull Continuation<? super Result<LiveStreamingStartResponse>> continuation);

    Object stopLiveStream(@NotNull String livestreamType, @NotNull String meetingId, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    Object updateLiveStream(@NotNull String liveStreamId, @NotNull CreateLiveStreamRequest createLiveStreamRequest, @NotNull Continuation<? super Result<StreamResponse>> continuation);
}
