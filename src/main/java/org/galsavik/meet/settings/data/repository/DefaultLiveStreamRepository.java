/*
 * Implements the live stream repository by passing every call, with its arguments and continuation
 * unchanged, to the LiveStreamDataSource it is built with. It adds no caching, mapping or error
 * handling. Whatever Result the data source produces, success or failure, is exactly what the
 * caller receives. The only state it holds is that data source reference.
 */
package org.galsavik.meet.settings.data.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.profile.model.SuccessResponse;
import org.galsavik.meet.settings.data.source.LiveStreamDataSource;
import org.galsavik.meet.settings.model.CreateLiveStreamRequest;
import org.galsavik.meet.settings.model.EnableLiveStreamRequest;
import org.galsavik.meet.settings.model.LiveStreamingStartResponse;
import org.galsavik.meet.settings.model.SetAudioLevelRequest;
import org.galsavik.meet.settings.model.StreamResponse;

@StabilityInferred(parameters = 0)
public final class DefaultLiveStreamRepository implements LiveStreamRepository {
    /**
     * The only collaborator. It is set once in the constructor and never replaced, so every call
     * on one repository reaches the same data source.
     */
    @NotNull
    private final LiveStreamDataSource remote;
    public static final int $stable = 8;

    public DefaultLiveStreamRepository(@NotNull LiveStreamDataSource remote) {
        this.remote = remote;
    }

    /**
     * Each method is a Kotlin suspend function as seen from Java. The returned Object is either
     * the finished Result or the coroutine suspension marker. Returning the data source's value
     * directly means a suspension inside the data source also suspends the caller here.
     */
    @Override
    public Object getLiveStreams(@NotNull Continuation<? super Result<? extends ArrayList<StreamResponse>>> continuation) {
        return this.remote.getLiveStreams(continuation);
    }

    @Override
    public Object createLiveStream(@NotNull CreateLiveStreamRequest createLiveStreamRequest, @NotNull Continuation<? super Result<StreamResponse>> continuation) {
        return this.remote.createLiveStream(createLiveStreamRequest, continuation);
    }

    /**
     * liveStreamId names the stream being replaced. The request body has the same type as the one
     * used for creation.
     */
    @Override
    public Object updateLiveStream(@NotNull String liveStreamId, @NotNull CreateLiveStreamRequest createLiveStreamRequest, @NotNull Continuation<? super Result<StreamResponse>> continuation) {
        return this.remote.updateLiveStream(liveStreamId, createLiveStreamRequest, continuation);
    }

    @Override
    public Object deleteLiveStream(@NotNull String liveStreamId, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        return this.remote.deleteLiveStream(liveStreamId, continuation);
    }

    /**
     * The argument order here is meetingId, request, livestreamType, whereas start and stop take
     * livestreamType first. Both ids are Strings, so swapping them still compiles and only shows
     * up as a wrong request.
     */
    @Override
    public Object enableLiveStreamCustom(@NotNull String meetingId, @NotNull EnableLiveStreamRequest enableLiveStreamRequest, @NotNull String livestreamType, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        return this.remote.enableLiveStreamCustom(meetingId, enableLiveStreamRequest, livestreamType, continuation);
    }

    /**
     * The forwarding keeps the type-first order, matching the data source and the API service.
     */
    @Override
    public Object startLiveStream(@NotNull String livestreamType, @NotNull String meetingId, @NotNull Continuation<? super Result<LiveStreamingStartResponse>> continuation) {
        return this.remote.startLiveStream(livestreamType, meetingId, continuation);
    }

    @Override
    public Object stopLiveStream(@NotNull String livestreamType, @NotNull String meetingId, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        return this.remote.stopLiveStream(livestreamType, meetingId, continuation);
    }

    /**
     * The result is typed as StreamResponse, the same type that create and update return.
     */
    @Override
    public Object setAudioLevel(@NotNull SetAudioLevelRequest setAudioLevelRequest, @NotNull Continuation<? super Result<StreamResponse>> continuation) {
        return this.remote.setAudioLevel(setAudioLevelRequest, continuation);
    }
}
