package com.lorlania.core.network.api.livestreaming;

import kotlinx.coroutines.flow.Flow;

import com.lorlania.core.network.api.livestreaming.model.CreateLiveStreamRequest;
import com.lorlania.core.network.api.livestreaming.model.EnableLiveStreamRequest;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspend live-stream operations. Each resumes with an Flow rather than the service's typed
 * responses.
 */
public interface LiveStreamingRepository {
    @Nullable
    Object enableLiveStream(@NotNull String meetingId, @NotNull EnableLiveStreamRequest enableLiveStreamRequest, @NotNull String livestreamType, @NotNull Continuation<? super Flow> continuation);
    @Nullable
    Object createLiveStream(@NotNull CreateLiveStreamRequest createLiveStreamRequest, @NotNull Continuation<? super Flow> continuation);
    @Nullable
    Object updateLiveStream(@NotNull String liveStreamId, @NotNull CreateLiveStreamRequest createLiveStreamRequest, @NotNull Continuation<? super Flow> continuation);
    @Nullable
    Object deleteLiveStream(@NotNull String liveStreamId, @NotNull Continuation<? super Flow> continuation);
    /**
     * Named in the plural, unlike the service's getLiveStream, which returns the full list.
     */
    @Nullable
    Object getLiveStreams(@NotNull Continuation<? super Flow> continuation);
    /**
     * Takes the type before the meeting id, the same order as the service methods.
     */
    @Nullable
    Object startLiveStream(@NotNull String livestreamType, @NotNull String meetingId, @NotNull Continuation<? super Flow> continuation);
    @Nullable
    Object stopLiveStream(@NotNull String livestreamType, @NotNull String meetingId, @NotNull Continuation<? super Flow> continuation);
}
