package com.lorlania.core.network.api.recording;

/**
 * Suspend functions seen from Java. Each returns either COROUTINE_SUSPENDED or the completed
 * result, hence the nullable Object type.
 */
public interface RecordingRepository {
    @org.jetbrains.annotations.Nullable
    Object recordingStart(@org.jetbrains.annotations.NotNull
    com.lorlania.core.network.api.recording.model.RecordingRequest recordingRequest, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super bg.l_2> $completion);

    @org.jetbrains.annotations.Nullable
    Object recordingStop(@org.jetbrains.annotations.NotNull
    com.lorlania.core.network.api.recording.model.RecordingRequest recordingRequest, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super bg.l_2> $completion);
}
