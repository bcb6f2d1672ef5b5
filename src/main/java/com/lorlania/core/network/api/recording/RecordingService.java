package com.lorlania.core.network.api.recording;

/**
 * Retrofit endpoints. The leading slash resolves each path from the base URL's host root, dropping
 * any path the base URL has.
 */
public interface RecordingService {
    @org.jetbrains.annotations.Nullable()
    @retrofit2.http.POST(value = "/api/recording/start")
    public Object recordingStart(@retrofit2.http.Body()
    @org.jetbrains.annotations.Nullable()
    com.lorlania.core.network.api.recording.model.RecordingRequest recordingRequest, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super okhttp3.ResponseBody> continuation);

    @org.jetbrains.annotations.Nullable()
    @retrofit2.http.POST(value = "/api/recording/stop")
    public Object recordingStop(@retrofit2.http.Body()
    @org.jetbrains.annotations.Nullable()
    com.lorlania.core.network.api.recording.model.RecordingRequest recordingRequest, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super okhttp3.ResponseBody> continuation);
}
