package com.lorlania.core.network.api.screenshare;

public interface ScreenShareControlApiService {
    @org.jetbrains.annotations.Nullable()
    @retrofit2.http.POST(value = "{url}")
    public Object screenShare(@org.jetbrains.annotations.NotNull()
    @retrofit2.http.Path(value = "url", encoded = true)
    java.lang.String url, @retrofit2.http.Body()
    @org.jetbrains.annotations.NotNull()
    com.lorlania.core.network.api.screenshare.model.ScreenShareRequest screenShareRequest, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super com.lorlania.core.network.api.screenshare.model.ScreenShareResponse> continuation);

    @org.jetbrains.annotations.Nullable()
    @retrofit2.http.GET(value = "/api/rooms/{lorlaniaId}/whiteboard")
    public Object getWhiteBoardParticipant(@org.jetbrains.annotations.NotNull()
    @retrofit2.http.Path(value = "lorlaniaId")
    java.lang.String lorlaniaId, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super com.lorlania.core.network.WhiteboardModel> continuation);

    /**
     * There is no leading slash, so this path resolves relative to the base URL's path, unlike the
     * whiteboard GET above.
     */
    @org.jetbrains.annotations.Nullable()
    @retrofit2.http.POST(value = "api/rooms/{lorlaniaId}/whiteboard/startsharing/guest")
    public Object startWhiteboardSharingAsGuest(@org.jetbrains.annotations.NotNull()
    @retrofit2.http.Path(value = "lorlaniaId")
    java.lang.String lorlaNiaId, @retrofit2.http.Body()
    @org.jetbrains.annotations.NotNull()
    com.lorlania.core.network.StartWhiteboardBody whiteboardBody, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super com.lorlania.core.network.WhiteboardModel> continuation);
}
