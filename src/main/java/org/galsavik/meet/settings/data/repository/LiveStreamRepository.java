/*
 * Declares the live stream operations the app depends on. These cover listing, creating, updating
 * and deleting streams, enabling, starting and stopping streaming for a meeting, and setting an
 * audio level. Every method is a Kotlin suspend function as seen from Java: it takes a
 * Continuation last and delivers its outcome wrapped in a network Result.
 */
package org.galsavik.meet.settings.data.repository;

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

public interface LiveStreamRepository {
    Object createLiveStream(@NotNull CreateLiveStreamRequest createLiveStreamRequest, @NotNull Continuation<? super Result<StreamResponse>> continuation);

    Object deleteLiveStream(@NotNull String liveStreamId, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    /**
     * meetingId comes before the request and livestreamType comes after it. Callers must keep this
     * order because both ids are plain Strings.
     */
    Object enableLiveStreamCustom(@NotNull String meetingId, @NotNull EnableLiveStreamRequest enableLiveStreamRequest, @NotNull String livestreamType, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    /**
     * The list arrives as an ArrayList inside the Result. The wildcard lets an implementation
     * deliver a Result typed with a subtype of ArrayList.
     */
    Object getLiveStreams(@NotNull Continuation<? super Result<? extends ArrayList<StreamResponse>>> continuation);

    Object setAudioLevel(@NotNull SetAudioLevelRequest setAudioLevelRequest, @NotNull Continuation<? super Result<StreamResponse>> continuation);

    /**
     * For start and stop, livestreamType comes before meetingId, which is the reverse of
     * enableLiveStreamCustom.
     */
    Object startLiveStream(@NotNull String livestreamType, @NotNull String meetingId, @NotNull Continuation<? super Result<LiveStreamingStartResponse>> continuation);

    Object stopLiveStream(@NotNull String livestreamType, @NotNull String meetingId, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    Object updateLiveStream(@NotNull String liveStreamId, @NotNull CreateLiveStreamRequest createLiveStreamRequest, @NotNull Continuation<? super Result<StreamResponse>> continuation);
}
